/*
 * Answers WeChat's two OAuth GETs over plain HTTP on a loopback port. authorize stores a one-time
 * code; access_token checks the app id, secret and grant type, then trades the code once for a
 * token; userinfo finds the account by that token. Every request is logged before it is answered.
 * The code, token and log state is guarded by the instance lock, because HttpServer runs handlers
 * on its own dispatcher thread while tests call authorize and requests from theirs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for WeChat's OAuth server, which tests cannot reach. It runs on 127.0.0.1 with an
 * ephemeral port and answers the two GETs the app makes after a WeChat sign-in:
 * {@code sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code} and
 * {@code sns/userinfo?access_token&openid}, with WeChat's JSON replies (errcode/errmsg on failure).
 *
 * The WeChat app's part, a person approving the sign-in, is {@link #authorize}: it returns the
 * one-time code the app then receives in its SendAuth response.
 */
public final class WeChatOAuthServer {

    /** A WeChat account as this app sees it. */
    private static final class Account {
        final String openid, unionid, nickname, headimgurl;

        Account(String openid, String unionid, String nickname, String headimgurl) {
            this.openid = openid;
            this.unionid = unionid;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
        }
    }

    private final String appId;
    private final String appSecret;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> codes = new HashMap<String, Account>();
    private final Map<String, Account> tokens = new HashMap<String, Account>();
    private final List<String> requests = new ArrayList<String>();

    private WeChatOAuthServer(String appId, String appSecret) throws IOException {
        this.appId = appId;
        this.appSecret = appSecret;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
    }

    /** Starts the stand-in for the app registered with this app id and secret. */
    public static WeChatOAuthServer start(String appId, String appSecret) {
        try {
            WeChatOAuthServer server = new WeChatOAuthServer(appId, appSecret);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The address of the token exchange, in place of https://api.weixin.qq.com/sns/oauth2/access_token. */
    public String accessTokenUrl() {
        return base() + "sns/oauth2/access_token";
    }

    /** The address of the profile request, in place of https://api.weixin.qq.com/sns/userinfo. */
    public String userInfoUrl() {
        return base() + "sns/userinfo";
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A person signs in as this account and approves the app: returns the one-time code for it. */
    public synchronized String authorize(String openid, String unionid, String nickname, String headimgurl) {
        String code = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        // Codes stay valid here until they are used, while WeChat's codes also lapse after a short
        // time.
        codes.put(code, new Account(openid, unionid, nickname, headimgurl));
        return code;
    }

    /** The paths and queries received so far, oldest first (e.g. "sns/userinfo?access_token=..&openid=.."). */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    private synchronized JsonObject answer(String path, Map<String, String> q) {
        if (path.equals("sns/oauth2/access_token")) {
            if (!appId.equals(q.get("appid"))) return error(40013, "invalid appid");
            if (!appSecret.equals(q.get("secret"))) return error(40125, "invalid appsecret");
            if (!"authorization_code".equals(q.get("grant_type"))) return error(40002, "invalid grant_type");
            Account a = codes.remove(q.get("code"));
            if (a == null) return error(40029, "invalid code");
            String token = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
            tokens.put(token, a);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            // The token is reported to last 7200 seconds, but here it never expires: it stays in
            // tokens for the server's whole life.
            o.addProperty("expires_in", 7200);
            // This refresh token is never stored, and the refresh path gets the 404 reply, while
            // WeChat accepts it to renew an access token.
            o.addProperty("refresh_token", Long.toString(random.nextLong() & Long.MAX_VALUE, 36));
            o.addProperty("openid", a.openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", a.unionid);
            return o;
        }
        if (path.equals("sns/userinfo")) {
            Account a = tokens.get(q.get("access_token"));
            if (a == null) return error(40001, "invalid credential, access_token is invalid or not latest");
            if (!a.openid.equals(q.get("openid"))) return error(40003, "invalid openid");
            JsonObject o = new JsonObject();
            o.addProperty("openid", a.openid);
            o.addProperty("nickname", a.nickname);
            o.addProperty("sex", 0);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "");
            o.addProperty("headimgurl", a.headimgurl);
            o.add("privilege", new JsonArray());
            o.addProperty("unionid", a.unionid);
            return o;
        }
        return null;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            synchronized (this) {
                requests.add(path + (query == null ? "" : "?" + query));
            }
            JsonObject reply = "GET".equals(ex.getRequestMethod()) ? answer(path, parse(query)) : null;
            byte[] out = (reply == null ? "{\"errcode\":404,\"errmsg\":\"not found\"}" : gson.toJson(reply))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
