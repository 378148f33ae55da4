package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's Mine-tab paths: the statistics (from the user's points and circle posts),
 * system messages and feedback of usercenter/, and every review/ path. Content waiting for review
 * is held here (a test adds it with {@link #addContent}); it passes two steps: a user with the
 * role "内容审核" reviews it
 * (review/doReview), then one with "内容审批" approves it (review/doApprove). The waiting lists
 * hold the items at that step, grouped by kind; the done lists hold what the calling user decided.
 * A test reaches this object with {@link StubServer#mine()}.
 */
public final class MineRoutes {
    public static final String ROLE_REVIEW = "内容审核", ROLE_APPROVE = "内容审批";
    /** The kinds of content, as the app's ReviewBean names its lists. */
    public static final List<String> KINDS = Collections.unmodifiableList(java.util.Arrays.asList(
            "plan", "carousel", "course", "inquire", "quiz", "quizGame", "extended"));

    /** A piece of content and where it is in the review process. */
    public static final class Content {
        public final int id;
        public final String kind;
        public final JsonObject item;
        /** 0 waiting for review, 1 waiting for approval, 2 approved, -1 rejected. */
        public int stage;
        public int reviewedBy, approvedBy;
        public String reason = "";

        Content(int id, String kind, JsonObject item) {
            this.id = id;
            this.kind = kind;
            this.item = item;
        }
    }

    /** One feedback sent through usercenter/makeComplaints. */
    public static final class Complaint {
        public final int userId;
        public final int type;
        public final String content;
        public final List<String> images;

        Complaint(int userId, int type, String content, List<String> images) {
            this.userId = userId;
            this.type = type;
            this.content = content;
            this.images = images;
        }
    }

    private final StubServer s;
    private final Map<Integer, Content> contents = new LinkedHashMap<Integer, Content>();
    private final Map<Integer, List<JsonObject>> messages = new LinkedHashMap<Integer, List<JsonObject>>();
    /** Feedback received, oldest first (read it after the reply has arrived). */
    public final List<Complaint> complaints = new ArrayList<Complaint>();
    private int nextContentId = 101;

    MineRoutes(StubServer server) {
        this.s = server;
    }

    void install() {
        s.mine = this;
        s.route("usercenter/statistics", true, this::statistics);
        s.route("usercenter/messages", true, this::messages);
        s.route("usercenter/makeComplaints", true, this::makeComplaints);
        s.route("review/listWaitingReview", true, call -> waiting(call, ROLE_REVIEW, 0));
        s.route("review/listWaitingApprove", true, call -> waiting(call, ROLE_APPROVE, 1));
        s.route("review/listDoneReview", true, call -> done(call, ROLE_REVIEW));
        s.route("review/listDoneApprove", true, call -> done(call, ROLE_APPROVE));
        s.route("review/doReview", true, call -> decide(call, ROLE_REVIEW, 0));
        s.route("review/doApprove", true, call -> decide(call, ROLE_APPROVE, 1));
    }

    // ---- test API -------------------------------------------------------------------------------

    /**
     * Adds content of a kind (see {@link #KINDS}) waiting for review; item holds its own fields
     * (e.g. name, title, url). The id, and reviewType "发布" when item has none, are filled in.
     */
    public Content addContent(String kind, JsonObject item) {
        if (!KINDS.contains(kind)) throw new IllegalArgumentException(kind);
        synchronized (s) {
            Content c = new Content(nextContentId++, kind, item);
            item.addProperty("id", c.id);
            if (!item.has("reviewType")) item.addProperty("reviewType", "发布");
            String time = "2024-05-0" + (1 + c.id % 9) + " 10:00:00";
            item.addProperty("extended".equals(kind) ? "createAt" : kind.startsWith("quiz") || "course".equals(kind) ? "createdAt" : "createTime", time);
            contents.put(c.id, c);
            return c;
        }
    }

    public Content content(int id) {
        synchronized (s) {
            return contents.get(id);
        }
    }

    /** Sends a system message to a user (newest last). */
    public void addMessage(int userId, String title, String content) {
        synchronized (s) {
            JsonObject m = new JsonObject();
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("createdAt", "2024-05-01 08:" + String.format("%02d", list(userId).size() % 60));
            list(userId).add(m);
        }
    }

    // ---- usercenter -----------------------------------------------------------------------------

    /**
     * The three counters of the Mine tab, in its order: the caller's points, then the likes and
     * the shares their circle posts received.
     */
    private Reply statistics(Call call) {
        User u = call.user();
        int likes = 0, shares = 0;
        if (s.circle() != null) {
            for (CircleRoutes.Post p : s.circle().posts()) {
                if (p.userId != u.id) continue;
                likes += p.likedBy.size();
                shares += p.shareCount;
            }
        }
        JsonArray a = new JsonArray();
        a.add(stat("积分", u.point));
        a.add(stat("获赞", likes));
        a.add(stat("转发", shares));
        return Reply.ok(a);
    }

    private static JsonObject stat(String label, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    /** Body {userId, page, pageNum}: one page of the caller's messages, newest first. */
    private Reply messages(Call call) {
        User u = call.user();
        if (call.has("userId") && call.integer("userId", -1) != u.id) return Reply.fail("用户信息不符");
        int page = call.integer("page", 1), size = call.integer("pageNum", 20);
        if (page < 1 || size < 1) return Reply.fail("分页参数错误");
        List<JsonObject> all = new ArrayList<JsonObject>(list(u.id));
        Collections.reverse(all);
        return Reply.ok(Reply.page(page, size, all.size(), array(slice(all, page, size))));
    }

    private List<JsonObject> list(int userId) {
        List<JsonObject> l = messages.get(userId);
        if (l == null) messages.put(userId, l = new ArrayList<JsonObject>());
        return l;
    }

    /** Body {content, images: [uploaded picture URLs], type: 0 功能, 1 系统, 2 意见}. */
    private Reply makeComplaints(Call call) {
        String content = call.str("content").trim();
        if (content.isEmpty()) return Reply.fail("请输入反馈内容");
        int type = call.integer("type", -1);
        if (type < 0 || type > 2) return Reply.fail("反馈类型错误");
        List<String> images = new ArrayList<String>();
        JsonElement e = call.json.get("images");
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) images.add(i.getAsString());
        }
        for (String url : images) {
            if (s.circle() == null || s.circle().uploaded(url) == null) return Reply.fail("图片不存在，请重新上传");
        }
        complaints.add(new Complaint(call.user().id, type, content, images));
        return Reply.ok("感谢您的反馈");
    }

    // ---- review ---------------------------------------------------------------------------------

    /** Body {page, size} (both optional): the items at this step, grouped by kind. */
    private Reply waiting(Call call, String role, int stage) {
        if (!call.user().roles.contains(role)) return Reply.fail("没有" + role + "权限");
        int page = call.integer("page", 1), size = call.integer("size", 20);
        if (page < 1 || size < 1) return Reply.fail("分页参数错误");
        List<Content> at = new ArrayList<Content>();
        for (Content c : contents.values()) if (c.stage == stage) at.add(c);
        JsonObject o = new JsonObject();
        for (String kind : KINDS) o.add(kind, new JsonArray());
        for (Content c : slice(at, page, size)) o.getAsJsonArray(c.kind).add(c.item);
        o.addProperty("total", at.size());
        o.addProperty("page", page);
        o.addProperty("size", size);
        return Reply.ok(o);
    }

    /** Body {page, size}: what the caller decided, each {contentType, <its key>: item}. */
    private Reply done(Call call, String role) {
        User u = call.user();
        if (!u.roles.contains(role)) return Reply.fail("没有" + role + "权限");
        int page = call.integer("page", 1), size = call.integer("size", 20);
        if (page < 1 || size < 1) return Reply.fail("分页参数错误");
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (Content c : contents.values()) {
            if ((ROLE_REVIEW.equals(role) ? c.reviewedBy : c.approvedBy) != u.id) continue;
            JsonObject row = new JsonObject();
            row.addProperty("contentType", c.kind);
            row.add("inquire".equals(c.kind) ? "inquireList" : "extended".equals(c.kind) ? "extendedInterest" : c.kind, c.item);
            mine.add(row);
        }
        return Reply.ok(Reply.page(page, size, mine.size(), array(slice(mine, page, size))));
    }

    /** Body {contentId, contentType, isPass (1 pass, 0 reject), reason (needed to reject)}. */
    private Reply decide(Call call, String role, int stage) {
        User u = call.user();
        if (!u.roles.contains(role)) return Reply.fail("没有" + role + "权限");
        Content c = contents.get(call.integer("contentId", -1));
        if (c == null || !c.kind.equals(call.str("contentType"))) return Reply.fail("内容不存在");
        if (c.stage != stage) return Reply.fail("该内容不在待处理状态");
        int pass = call.integer("isPass", -1);
        if (pass != 0 && pass != 1) return Reply.fail("请选择处理结果");
        if (pass == 0 && call.str("reason").trim().isEmpty()) return Reply.fail("请填写不通过的原因");
        if (stage == 0) c.reviewedBy = u.id;
        else c.approvedBy = u.id;
        c.reason = call.str("reason").trim();
        c.stage = pass == 0 ? -1 : stage + 1;
        return Reply.ok(pass == 0 ? "已驳回" : "已通过");
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
