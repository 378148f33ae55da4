package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's back-end API server, which cannot be reached from tests. It runs in
 * memory on 127.0.0.1 with an ephemeral port; point the app at it with
 * {@code RetrofitClient.baseUrl = server.url()}.
 *
 * Protocol, as the app speaks it: every call is a POST to /module/path (e.g. /login/userLogin)
 * with a JSON body and a "token" header (empty when logged out); uploads are multipart with one
 * part named "file". Every reply is the envelope built by {@link Reply}.
 *
 * Paths are kept in a map from path to handler; {@link #route} adds one. The account paths live in
 * {@link AccountRoutes}. Users, SMS codes and login tokens are held in memory. SMS codes are not
 * sent anywhere: a test reads them with {@link #lastCode}, as a phone would receive them.
 */
public final class StubServer {

    /** Answers one path. */
    public interface Handler {
        Reply handle(Call call);
    }

    /** Verify-code purposes, the "type" the app sends to login/sendVerifyCode. */
    public static final int CODE_REGISTER = 0, CODE_LOGIN = 1, CODE_PASSWORD = 2, CODE_THIRD_BIND = 3, CODE_BIND = 4;

    private static final class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** The SMS code last issued to one phone number, and what it was asked for. */
    static final class SmsCode {
        final String code;
        final int type;

        SmsCode(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final List<Call> calls = new ArrayList<Call>();
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
    private int nextUserId = 1;
    /** The circle paths' posts, uploads and review state (set by CircleRoutes). */
    CircleRoutes circle;
    /** The study tab's categories, articles, banners and progress (set by StudyRoutes). */
    StudyRoutes study;
    /** The Mine tab's messages, feedback and content under review (set by MineRoutes). */
    MineRoutes mine;

    /** Version/getLastVersion: the newest app build and where to get it. */
    int androidVersionCode = 1;
    String androidDownloadUrl = "";
    String serviceMobile = "400-000-0000";

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        new AccountRoutes(this).install();
        new MineRoutes(this).install();
        new ProfileRoutes(this).install();
        new CircleRoutes(this).install();
        new StudyRoutes(this).install();
        new PointsRoutes(this).install();
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL for RetrofitClient.baseUrl, e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves every method under prefix (e.g. "/uploads/") with handler, outside the JSON envelope. */
    void serve(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** Answers path (e.g. "course/courses") with handler; needsLogin gives -300 to a missing/unknown token. */
    public synchronized void route(String path, boolean needsLogin, Handler handler) {
        routes.put(path, new Route(needsLogin, handler));
    }

    // ---- test API -------------------------------------------------------------------------------

    /** Adds a user who can log in with userName (or mobile) and password; returns the user id. */
    public synchronized int addUser(String userName, String password, String mobile) {
        User u = new User(nextUserId++, userName, password, mobile);
        users.put(u.id, u);
        return u.id;
    }

    /** The user with this id (its fields may be changed), or null. */
    public synchronized User user(int id) {
        return users.get(id);
    }

    /** The user with this phone number, or null. */
    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Issues a login token for a user, as a login would; lets a test start the app logged in. */
    public synchronized String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The SMS code most recently issued to this phone and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        SmsCode c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Sets the newest version Version/getLastVersion reports (the app's own is 1). */
    public synchronized void setVersion(int androidVersionCode, String androidDownloadUrl) {
        this.androidVersionCode = androidVersionCode;
        this.androidDownloadUrl = androidDownloadUrl;
    }

    /** The circle paths' state: posts, uploads, blocks, review. */
    public CircleRoutes circle() {
        return circle;
    }

    /** The study paths' state: articles, likes, collections, progress. */
    public StudyRoutes study() {
        return study;
    }

    /** The Mine paths' state: messages, feedback, content under review. */
    public MineRoutes mine() {
        return mine;
    }

    /** Every request received so far, oldest first. */
    public synchronized List<Call> requests() {
        return new ArrayList<Call>(calls);
    }

    /** The last request to path (e.g. "login/userLogin"), or null. */
    public synchronized Call lastRequest(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) return calls.get(i);
        }
        return null;
    }

    /** The JSON body of the last request to path, or null when there was none. */
    public synchronized JsonObject lastBody(String path) {
        Call c = lastRequest(path);
        return c == null ? null : c.json;
    }

    // ---- helpers for the routes -----------------------------------------------------------------

    /** A fresh 6-digit code for this phone; it replaces any earlier one. */
    String newCode(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new SmsCode(code, type));
        return code;
    }

    /** True when code is the one last issued to mobile for this purpose; a matching code is used up. */
    boolean useCode(String mobile, int type, String code) {
        SmsCode c = codes.get(mobile);
        if (c == null || c.type != type || !c.code.equals(code)) return false;
        codes.remove(mobile);
        return true;
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, Reply.fail(405, "只支持POST请求"));
                return;
            }
            Call call = new Call(path, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Content-Type"), raw);
            Reply reply;
            int status = 200;
            synchronized (this) {
                calls.add(call);
                Route route = routes.get(path);
                Integer userId = tokens.get(call.token);
                call.user = userId == null ? null : users.get(userId);
                if (route == null) {
                    status = 404;
                    reply = Reply.fail(404, "接口不存在: " + path);
                } else if (route.needsLogin && call.user == null) {
                    reply = Reply.loginExpired();
                } else {
                    reply = route.handler.handle(call);
                }
            }
            send(ex, status, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Reply.fail(500, "服务器错误"));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, Reply reply) throws IOException {
        byte[] out = gson.toJson(reply.toJson()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }
}
