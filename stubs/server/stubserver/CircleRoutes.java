package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's circle (social feed) paths: the feed and one author's posts, my posts, the
 * cover picture, likes, comments, shares, reports, blocking a post or an author, deleting one's own
 * post, picture and video uploads, publishing, and the review of new posts by admins
 * (User.isAdmin == 1). Uploads are kept in memory and served back over GET under /uploads/, so the
 * URLs the app gets can be loaded like any picture. A new post waits for review (status 0) until an
 * admin passes (1) or rejects (2) it; only passed posts show in feeds, while one's own posts show
 * in getMyCircle whatever their state.
 */
public final class CircleRoutes {

    /** Statuses of a post. */
    public static final int WAITING = 0, PASSED = 1, REJECTED = 2;

    /** One post as the server keeps it. */
    public static final class Post {
        public final int id;
        public final int userId;
        public String content;
        public final List<String> images = new ArrayList<String>();
        public String videoUrl = "";
        public String videoPreviewUrl = "";
        public int isPublic = 1;
        public int status = WAITING;
        public String rejectReason = "";
        public String createdAt;
        public int shareCount;
        public final Set<Integer> likedBy = new LinkedHashSet<Integer>();
        public final List<JsonObject> comments = new ArrayList<JsonObject>();
        /** {who reported (user id), reason}. */
        public final List<String[]> complaints = new ArrayList<String[]>();

        Post(int id, int userId, String content, String createdAt) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.createdAt = createdAt;
        }
    }

    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final List<String> REJECT_REASONS = Arrays.asList("内容违规", "图片不清晰", "与圈子无关", "含有广告");

    private final StubServer s;
    /** Newest last. */
    final List<Post> posts = new ArrayList<Post>();
    /** User id to the post ids / author ids that user blocked. */
    final Map<Integer, Set<Integer>> blockedPosts = new HashMap<Integer, Set<Integer>>();
    final Map<Integer, Set<Integer>> blockedUsers = new HashMap<Integer, Set<Integer>>();
    /** File name to {content type, bytes}. */
    final Map<String, Object[]> uploads = new HashMap<String, Object[]>();
    /** false: new posts are passed at once (waitReview 0). */
    boolean reviewNewPosts = true;
    /** The cover's URL; "" until a picture is set with setCover. */
    String coverUrl = "";
    private int nextPostId = 1, nextCommentId = 1, nextUpload = 1;

    CircleRoutes(StubServer server) {
        this.s = server;
    }

    void install() {
        s.circle = this;
        s.serve("/uploads/", this::download);
        s.route("circle/getCircleHome", true, this::home);
        s.route("circle/getMyCircle", true, this::mine);
        s.route("circle/defaultCircleBackground", true, call -> Reply.ok(path(coverUrl)));
        s.route("circle/like", true, this::like);
        s.route("circle/commitComment", true, this::comment);
        s.route("circle/share", true, this::share);
        s.route("circle/complaintCircle", true, this::complain);
        s.route("circle/blockCircle", true, this::blockPost);
        s.route("circle/blockUser", true, this::blockUser);
        s.route("circle/deleteCircle", true, this::delete);
        s.route("circle/uploadCircleImage", true, call -> upload(call, "image/"));
        s.route("circle/uploadCircleVideo", true, call -> upload(call, "video/"));
        s.route("circle/postCircle", true, this::publish);
        s.route("circle/rejectReasons", true, call -> Reply.ok(strings(REJECT_REASONS)));
        s.route("circle/getWaitForExamineList", true, this::waiting);
        s.route("circle/examine", true, this::examine);
    }

    // ---- test API -------------------------------------------------------------------------------

    /** Adds a post by userId as if published and already reviewed with the given status; returns it. */
    public Post addPost(int userId, String content, int status, String... images) {
        synchronized (s) {
            Post p = new Post(nextPostId++, userId, content, DATE.format(new Date()));
            p.images.addAll(Arrays.asList(images));
            p.status = status;
            posts.add(p);
            return p;
        }
    }

    public Post post(int id) {
        synchronized (s) {
            for (Post p : posts) {
                if (p.id == id) return p;
            }
            return null;
        }
    }

    /** All posts, oldest first (a copy). */
    public List<Post> posts() {
        synchronized (s) {
            return new ArrayList<Post>(posts);
        }
    }

    /** Stores a file as an upload would and returns its URL. */
    public String store(String name, String contentType, byte[] bytes) {
        synchronized (s) {
            String file = (nextUpload++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(file, new Object[]{contentType, bytes});
            return s.url() + "uploads/" + file;
        }
    }

    /** The bytes stored under an upload URL, or null. */
    public byte[] uploaded(String url) {
        synchronized (s) {
            Object[] f = uploads.get(url.substring(url.lastIndexOf('/') + 1));
            return f == null ? null : (byte[]) f[1];
        }
    }

    public void setCover(String url) {
        synchronized (s) {
            coverUrl = url;
        }
    }

    /** false: new posts are passed at once and the reply says waitReview 0. */
    public void setReviewNewPosts(boolean review) {
        synchronized (s) {
            reviewNewPosts = review;
        }
    }

    public boolean blocked(int userId, int postId) {
        synchronized (s) {
            return set(blockedPosts, userId).contains(postId);
        }
    }

    public boolean blockedUser(int userId, int authorId) {
        synchronized (s) {
            return set(blockedUsers, userId).contains(authorId);
        }
    }

    // ---- routes ---------------------------------------------------------------------------------

    /** Body {page, size, userId?}: passed posts others may see, newest first; userId: that author's only. */
    private Reply home(Call call) {
        int viewer = call.user().id;
        int author = call.integer("userId", 0);
        List<Post> out = new ArrayList<Post>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (p.status != PASSED || (p.isPublic != 1 && p.userId != viewer)) continue;
            if (author != 0 && p.userId != author) continue;
            if (set(blockedPosts, viewer).contains(p.id) || set(blockedUsers, viewer).contains(p.userId)) continue;
            out.add(p);
        }
        return page(call, out, viewer);
    }

    /** Body {page, size}: the caller's own posts in every state, newest first. */
    private Reply mine(Call call) {
        int viewer = call.user().id;
        List<Post> out = new ArrayList<Post>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).userId == viewer) out.add(posts.get(i));
        }
        return page(call, out, viewer);
    }

    /** Body {circleId, isLike}: 1 likes, 0 takes the like back. */
    private Reply like(Call call) {
        Post p = visible(call, "circleId");
        if (p == null) return Reply.fail("圈子不存在");
        int me = call.user().id;
        int isLike = call.integer("isLike", -1);
        if (isLike == 1) {
            if (!p.likedBy.add(me)) return Reply.fail("已经点过赞了");
        } else if (isLike == 0) {
            if (!p.likedBy.remove(me)) return Reply.fail("还没有点赞");
        } else {
            return Reply.fail("参数错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("likeCount", p.likedBy.size());
        o.addProperty("hasLiked", isLike);
        return Reply.ok(isLike == 1 ? "点赞成功" : "已取消点赞", o);
    }

    /** Body {circleId, content}: the new comment as the app's CircleCommentsBean reads it. */
    private Reply comment(Call call) {
        Post p = visible(call, "circleId");
        if (p == null) return Reply.fail("圈子不存在");
        String content = call.str("content").trim();
        if (content.isEmpty()) return Reply.fail("评论内容不能为空");
        if (content.length() > 500) return Reply.fail("评论不能超过500字");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("circleId", p.id);
        c.addProperty("userId", call.user().id);
        c.addProperty("content", content);
        c.addProperty("createdAt", DATE.format(new Date()));
        c.add("user", user(call.user().id));
        p.comments.add(c);
        return Reply.ok("评论成功", c);
    }

    /** Body {circleId}: counts a share of a post one can see. */
    private Reply share(Call call) {
        Post p = visible(call, "circleId");
        if (p == null) return Reply.fail("圈子不存在");
        p.shareCount++;
        JsonObject o = new JsonObject();
        o.addProperty("shareCount", p.shareCount);
        return Reply.ok("分享成功", o);
    }

    /** Body {id, reason}. */
    private Reply complain(Call call) {
        Post p = visible(call, "id");
        if (p == null) return Reply.fail("圈子不存在");
        String reason = call.str("reason").trim();
        if (reason.isEmpty()) return Reply.fail("请选择举报原因");
        p.complaints.add(new String[]{String.valueOf(call.user().id), reason});
        return Reply.ok("举报成功，我们会尽快处理");
    }

    /** Body {id}: the post no longer shows to the caller. */
    private Reply blockPost(Call call) {
        Post p = visible(call, "id");
        if (p == null) return Reply.fail("圈子不存在");
        set(blockedPosts, call.user().id).add(p.id);
        return Reply.ok("屏蔽成功");
    }

    /** Body {id}: an author id; none of that author's posts show to the caller. */
    private Reply blockUser(Call call) {
        int author = call.integer("id", 0);
        if (!s.users.containsKey(author)) return Reply.fail("用户不存在");
        if (author == call.user().id) return Reply.fail("不能屏蔽自己");
        set(blockedUsers, call.user().id).add(author);
        return Reply.ok("屏蔽成功");
    }

    /** Body {circleId}: only the author may delete. */
    private Reply delete(Call call) {
        Post p = post(call.integer("circleId", 0));
        if (p == null) return Reply.fail("圈子不存在");
        if (p.userId != call.user().id) return Reply.fail("只能删除自己发布的圈子");
        posts.remove(p);
        return Reply.ok("删除成功");
    }

    /** Multipart with one part "file" whose type starts with kind ("image/" or "video/"): {path: URL}. */
    private Reply upload(Call call, String kind) {
        Object[] part = filePart(call.raw);
        if (part == null || ((byte[]) part[2]).length == 0) return Reply.fail("请选择要上传的文件");
        String type = (String) part[1];
        if (!type.startsWith(kind)) return Reply.fail(kind.startsWith("image") ? "请上传图片" : "请上传视频");
        return Reply.ok("上传成功", path(store((String) part[0], type, (byte[]) part[2])));
    }

    /** Body {content, images: [URL], videoUrl, isPublic, videoPreviewUrl}: {waitReview, id}. */
    private Reply publish(Call call) {
        String content = call.str("content");
        if (content.trim().isEmpty()) return Reply.fail("请输入发布内容");
        if (content.length() > 1024) return Reply.fail("发布内容不得超过1024字");
        List<String> images = new ArrayList<String>();
        JsonElement list = call.json.get("images");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) images.add(e.getAsString());
        }
        String video = call.str("videoUrl");
        if (images.size() > 9) return Reply.fail("最多只能发布9张图片");
        if (!images.isEmpty() && !video.isEmpty()) return Reply.fail("图片和视频不能同时发布");
        for (String url : images) {
            if (uploaded(url) == null) return Reply.fail("图片不存在，请重新上传");
        }
        if (!video.isEmpty() && uploaded(video) == null) return Reply.fail("视频不存在，请重新上传");
        int isPublic = call.integer("isPublic", 1);
        if (isPublic != 0 && isPublic != 1) return Reply.fail("参数错误");
        Post p = addPost(call.user().id, content, reviewNewPosts ? WAITING : PASSED, images.toArray(new String[0]));
        p.isPublic = isPublic;
        p.videoUrl = video;
        p.videoPreviewUrl = call.str("videoPreviewUrl");
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("waitReview", reviewNewPosts ? 1 : 0);
        return Reply.ok(reviewNewPosts ? "发布成功，请等待审核" : "发布成功", o);
    }

    /** Body {page, size}: posts waiting for review, oldest first; admins only. */
    private Reply waiting(Call call) {
        if (call.user().isAdmin != 1) return Reply.fail("没有审核权限");
        List<Post> out = new ArrayList<Post>();
        for (Post p : posts) {
            if (p.status == WAITING) out.add(p);
        }
        return page(call, out, call.user().id);
    }

    /** Body {circleId, isPass, rejectReason}: admins only; a rejection needs a reason. */
    private Reply examine(Call call) {
        if (call.user().isAdmin != 1) return Reply.fail("没有审核权限");
        Post p = post(call.integer("circleId", 0));
        if (p == null) return Reply.fail("圈子不存在");
        if (p.status != WAITING) return Reply.fail("该圈子已审核");
        int isPass = call.integer("isPass", -1);
        if (isPass == 1) {
            p.status = PASSED;
        } else if (isPass == 0) {
            String reason = call.str("rejectReason").trim();
            if (reason.isEmpty()) return Reply.fail("请选择驳回原因");
            p.status = REJECTED;
            p.rejectReason = reason;
        } else {
            return Reply.fail("参数错误");
        }
        return Reply.ok("审核成功");
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The post named by key that the caller may see (passed and public, or the caller's own). */
    private Post visible(Call call, String key) {
        Post p = post(call.integer(key, 0));
        if (p == null) return null;
        boolean own = p.userId == call.user().id;
        return own || (p.status == PASSED && p.isPublic == 1) ? p : null;
    }

    private Reply page(Call call, List<Post> all, int viewer) {
        int page = call.integer("page", 1);
        int size = call.integer("size", 20);
        if (page < 1 || size < 1) return Reply.fail("分页参数错误");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(json(all.get(i), viewer));
        }
        return Reply.ok(Reply.page(page, size, all.size(), items));
    }

    /** A post as the app's CircleHomeBean.CircleItem (and MyPublishBean.DataBean) reads it. */
    private JsonObject json(Post p, int viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("userId", p.userId);
        o.add("user", user(p.userId));
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("name", "圈子");
        o.add("category", category);
        o.addProperty("content", p.content);
        o.addProperty("createdAt", p.createdAt);
        o.addProperty("detailUrl", "");
        JsonArray images = new JsonArray();
        for (int i = 0; i < p.images.size(); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("id", p.id * 100 + i);
            img.addProperty("circleId", p.id);
            img.addProperty("order", i);
            img.addProperty("path", p.images.get(i));
            images.add(img);
        }
        o.add("images", images);
        o.addProperty("videoUrl", p.videoUrl);
        o.addProperty("videoPreviewUrl", p.videoPreviewUrl);
        o.addProperty("isPublic", p.isPublic);
        o.addProperty("status", p.status);
        o.addProperty("rejectReason", p.rejectReason);
        o.addProperty("likeCount", p.likedBy.size());
        o.addProperty("hasLiked", p.likedBy.contains(viewer) ? 1 : 0);
        o.addProperty("commentCount", p.comments.size());
        JsonArray comments = new JsonArray();
        for (JsonObject c : p.comments) comments.add(c);
        o.add("circleComments", comments);
        return o;
    }

    private JsonObject user(int id) {
        User u = s.users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", u == null ? "" : u.name);
        o.addProperty("username", u == null ? "" : u.userName);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("sex", u == null ? 0 : u.sex);
        return o;
    }

    private static JsonObject path(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("path", url);
        return o;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String x : list) a.add(x);
        return a;
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int userId) {
        Set<Integer> set = map.get(userId);
        if (set == null) {
            set = new HashSet<Integer>();
            map.put(userId, set);
        }
        return set;
    }

    /**
     * The part named "file" of a multipart/form-data body: {file name, content type, bytes}, or
     * null. The boundary is read from the body's first line.
     */
    static Object[] filePart(byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!text.startsWith("--") || eol < 0) return null;
        String boundary = "\r\n" + text.substring(0, eol);
        int at = eol + 2;
        while (at < text.length()) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) return null;
            String headers = text.substring(at, headersEnd);
            int end = text.indexOf(boundary, headersEnd + 4);
            if (end < 0) return null;
            if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"file\".*")) {
                String name = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                String type = headers.matches("(?is).*content-type:.*")
                        ? headers.replaceAll("(?is).*content-type:\\s*([^\r\n;]+).*", "$1").trim() : "";
                byte[] bytes = Arrays.copyOfRange(raw, headersEnd + 4, end);
                return new Object[]{name.equals(headers) ? "file" : name, type, bytes};
            }
            at = end + boundary.length() + 2;
        }
        return null;
    }

    /** GET /uploads/NAME: the stored bytes with their type, else 404. */
    private void download(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/uploads/".length());
            Object[] f;
            synchronized (s) {
                f = "GET".equals(ex.getRequestMethod()) ? uploads.get(name) : null;
            }
            byte[] out = f == null ? new byte[0] : (byte[]) f[1];
            if (f != null) ex.getResponseHeaders().set("Content-Type", (String) f[0]);
            ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : out.length);
            if (f != null) {
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        } finally {
            ex.close();
        }
    }
}
