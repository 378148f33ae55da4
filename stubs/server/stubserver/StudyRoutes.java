package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's study-tab paths: the category tree, the article lists of a category and
 * the extended-interest courses (grouped by day), an article's detail, likes, collections and
 * shares, the home banners, the user's points and rank, hot search terms and search, and the
 * user's study progress. The data starts from study-seed.json (on the class path, next to this
 * class); likes, collections and progress are kept per user. Article pages live on the H5 host as
 * "article?articleId=ID", quiz pages as "quiz?courseId=ID".
 */
public final class StudyRoutes {

    /** One article as the server keeps it. */
    public static final class Article {
        public final int id;
        public final int categoryId;
        public String title;
        public String summary = "";
        public final List<String> coverImages = new ArrayList<String>();
        public String videoUrl = "";
        public String videoPreviewUrl = "";
        public int forwardCount, commentCount, likeCount, collectionCount;
        final Set<Integer> likedBy = new LinkedHashSet<Integer>();
        final Set<Integer> collectedBy = new LinkedHashSet<Integer>();

        Article(int id, int categoryId, String title) {
            this.id = id;
            this.categoryId = categoryId;
            this.title = title;
        }
    }

    private final StubServer s;
    private String h5 = "";
    /** The category tree as the app reads it (StudyTitleBean), and every category by id. */
    private final JsonArray tree = new JsonArray();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<Integer, JsonObject>();
    final Map<Integer, Article> articles = new LinkedHashMap<Integer, Article>();
    /** Extended-interest groups (one day each, newest first) and their courses by id. */
    private final List<JsonObject> interests = new ArrayList<JsonObject>();
    private final List<JsonObject> banners = new ArrayList<JsonObject>();
    private final List<String> hotTerms = new ArrayList<String>();
    /** User id to course id to read status (0 studying, 1 finished), in the order first read. */
    private final Map<Integer, Map<Integer, Integer>> progress = new HashMap<Integer, Map<Integer, Integer>>();
    private int nextArticleId = 1;

    StudyRoutes(StubServer server) {
        this.s = server;
        load();
    }

    void install() {
        s.study = this;
        s.route("course/categories", false, call -> Reply.ok(tree));
        s.route("course/courses", false, this::courses);
        s.route("course/extendedInterestCourses", false, this::interestCourses);
        s.route("course/extendedInterestCourseDetail", false, this::interestDetail);
        s.route("course/detail", false, this::detail);
        s.route("course/like", true, call -> toggle(call, true));
        s.route("course/collection", true, call -> toggle(call, false));
        s.route("course/share", false, this::share);
        s.route("Carousel/get", false, this::carousels);
        s.route("usercenter/pointRank", true, this::pointRank);
        s.route("course/searchTerms", false, call -> Reply.ok(termList()));
        s.route("course/search", false, this::search);
        s.route("usercenter/courseProcess", true, this::courseProcess);
        s.route("usercenter/courseProcessDetailList", true, this::progressList);
    }

    // ---- test API -------------------------------------------------------------------------------

    /** Adds an article to a category (it goes after the existing ones); returns it. */
    public synchronized Article addArticle(int categoryId, String title) {
        Article a = new Article(nextArticleId++, categoryId, title);
        articles.put(a.id, a);
        return a;
    }

    public synchronized Article article(int id) {
        return articles.get(id);
    }

    /** The user's read status of a course, or null when never recorded. */
    public synchronized Integer readStatus(int userId, int courseId) {
        Map<Integer, Integer> p = progress.get(userId);
        return p == null ? null : p.get(courseId);
    }

    /** The H5 page of an article, as the app gets it in courseUrl. */
    public String articleUrl(int id) {
        return h5 + "article?articleId=" + id;
    }

    // ---- routes ---------------------------------------------------------------------------------

    /** Body {courseCategory, page, size}: that category's articles, one page. */
    private Reply courses(Call call) {
        int category = call.integer("courseCategory", -1);
        if (!categories.containsKey(category)) return Reply.fail("分类不存在");
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Article a : articles.values()) {
            if (a.categoryId == category) items.add(articleJson(a, call.user()));
        }
        return page(call, items);
    }

    /** Body {courseCategory, page, size}: a type-1 category's courses grouped by day, one page of days. */
    private Reply interestCourses(Call call) {
        int category = call.integer("courseCategory", -1);
        JsonObject c = categories.get(category);
        if (c == null) return Reply.fail("分类不存在");
        if (c.get("type").getAsInt() != 1) return Reply.fail("该分类没有拓展课程");
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (JsonObject group : interests) {
            if (group.get("courseCategoryId").getAsInt() == category) items.add(group);
        }
        return page(call, items);
    }

    /** Body {id}: one extended-interest group with its courses. */
    private Reply interestDetail(Call call) {
        int id = call.integer("id", -1);
        for (JsonObject group : interests) {
            if (group.get("id").getAsInt() == id) return Reply.ok(group);
        }
        return Reply.fail("课程不存在");
    }

    /** Body {courseId}: the article with its counters and, for a logged-in user, hasLiked/hasCollected. */
    private Reply detail(Call call) {
        Article a = articles.get(call.integer("courseId", -1));
        if (a == null) return Reply.fail("课程不存在");
        JsonObject o = articleJson(a, call.user());
        o.addProperty("collectionCount", a.collectionCount);
        JsonObject category = categories.get(a.categoryId).deepCopy();
        category.remove("children");
        o.add("category", category);
        o.addProperty("categoryId", a.categoryId);
        return Reply.ok(o);
    }

    /** Body {courseId}: likes (or collects) the article, or takes it back when already done. */
    private Reply toggle(Call call, boolean like) {
        Article a = articles.get(call.integer("courseId", -1));
        if (a == null) return Reply.fail("课程不存在");
        Set<Integer> who = like ? a.likedBy : a.collectedBy;
        int userId = call.user().id;
        boolean on = !who.remove(userId);
        if (on) who.add(userId);
        if (like) a.likeCount += on ? 1 : -1;
        else a.collectionCount += on ? 1 : -1;
        JsonObject o = new JsonObject();
        o.addProperty(like ? "hasLiked" : "hasCollected", on ? 1 : 0);
        o.addProperty(like ? "likeCount" : "collectionCount", like ? a.likeCount : a.collectionCount);
        return Reply.ok(on ? (like ? "点赞成功" : "收藏成功") : (like ? "已取消点赞" : "已取消收藏"), o);
    }

    /** Body {courseId}: counts one share. */
    private Reply share(Call call) {
        Article a = articles.get(call.integer("courseId", -1));
        if (a == null) return Reply.fail("课程不存在");
        a.forwardCount++;
        JsonObject o = new JsonObject();
        o.addProperty("forwardCount", a.forwardCount);
        return Reply.ok("分享成功", o);
    }

    /** Body {sort}: the banners; sort 1 orders them by their sort field, anything else keeps their order. */
    private Reply carousels(Call call) {
        if (!call.has("sort")) return Reply.fail("参数错误");
        List<JsonObject> list = new ArrayList<JsonObject>(banners);
        if (call.integer("sort", 0) == 1) {
            list.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(b);
        return Reply.ok(out);
    }

    /** The user's points and rank among all users (1 = most points; equal points share a rank). */
    private Reply pointRank(Call call) {
        User me = call.user();
        int rank = 1;
        for (User u : s.users.values()) {
            if (u.point > me.point) rank++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("point", me.point);
        o.addProperty("rank", rank);
        return Reply.ok(o);
    }

    private JsonArray termList() {
        JsonArray out = new JsonArray();
        for (String t : hotTerms) {
            JsonObject o = new JsonObject();
            o.addProperty("term", t);
            out.add(o);
        }
        return out;
    }

    /** Body {searchContent, page, size}: the articles whose title or summary contains the text. */
    private Reply search(Call call) {
        String text = call.str("searchContent").trim();
        if (text.isEmpty()) return Reply.fail("请输入搜索内容");
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Article a : articles.values()) {
            if (a.title.contains(text) || a.summary.contains(text)) items.add(articleJson(a, call.user()));
        }
        return page(call, items);
    }

    /** Body {courseId, readStatus}: records the user's progress (0 studying, 1 finished) in a course. */
    private Reply courseProcess(Call call) {
        Article a = articles.get(call.integer("courseId", -1));
        if (a == null) return Reply.fail("课程不存在");
        int status = call.integer("readStatus", 0);
        if (status != 0 && status != 1) return Reply.fail("学习状态错误");
        Map<Integer, Integer> p = userProgress(call.user().id);
        Integer old = p.get(a.id);
        p.put(a.id, old == null ? status : Math.max(old, status));
        return Reply.ok("已记录");
    }

    /** The user's progress grouped by the courses' categories, in the order first read. */
    private Reply progressList(Call call) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<Integer, JsonObject>();
        for (Map.Entry<Integer, Integer> e : userProgress(call.user().id).entrySet()) {
            Article a = articles.get(e.getKey());
            JsonObject group = groups.get(a.categoryId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("categoryId", a.categoryId);
                group.addProperty("categoryName", categories.get(a.categoryId).get("name").getAsString());
                group.add("courseProcessDetailList", new JsonArray());
                groups.put(a.categoryId, group);
            }
            JsonObject row = new JsonObject();
            row.addProperty("courseId", a.id);
            row.addProperty("title", a.title);
            row.addProperty("readStatus", e.getValue());
            row.addProperty("courseUrl", articleUrl(a.id));
            row.addProperty("quizUrl", h5 + "quiz?courseId=" + a.id);
            group.getAsJsonArray("courseProcessDetailList").add(row);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return Reply.ok(out);
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** One page of items; page counts from 1 and size must be positive. */
    private static Reply page(Call call, List<JsonElement> items) {
        int page = call.integer("page", 1), size = call.integer("size", 20);
        if (page < 1 || size < 1) return Reply.fail("分页参数错误");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) out.add(items.get(i));
        return Reply.ok(Reply.page(page, size, items.size(), out));
    }

    private JsonObject articleJson(Article a, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("summary", a.summary);
        JsonArray covers = new JsonArray();
        for (String c : a.coverImages) covers.add(c);
        o.add("coverImages", covers);
        o.addProperty("videoUrl", a.videoUrl);
        o.addProperty("videoPreviewUrl", a.videoPreviewUrl);
        o.addProperty("courseUrl", articleUrl(a.id));
        o.addProperty("forwardCount", a.forwardCount);
        o.addProperty("commentCount", a.commentCount);
        o.addProperty("likeCount", a.likeCount);
        o.addProperty("hasCollected", user != null && a.collectedBy.contains(user.id) ? 1 : 0);
        o.addProperty("hasLiked", user != null && a.likedBy.contains(user.id) ? 1 : 0);
        return o;
    }

    private Map<Integer, Integer> userProgress(int userId) {
        Map<Integer, Integer> p = progress.get(userId);
        if (p == null) {
            p = new LinkedHashMap<Integer, Integer>();
            progress.put(userId, p);
        }
        return p;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** Reads study-seed.json: the category tree, articles, interest groups, banners, terms, progress. */
    private void load() {
        JsonObject seed;
        try (InputStream in = StudyRoutes.class.getResourceAsStream("study-seed.json")) {
            if (in == null) throw new IllegalStateException("study-seed.json is not on the class path");
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        h5 = str(seed, "h5BaseUrl");
        for (JsonElement e : seed.getAsJsonArray("categories")) tree.add(category(e.getAsJsonObject(), num(e.getAsJsonObject(), "type")));
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            nextArticleId = num(o, "id");
            Article a = addArticle(num(o, "categoryId"), str(o, "title"));
            a.summary = str(o, "summary");
            if (o.has("coverImages")) for (JsonElement c : o.getAsJsonArray("coverImages")) a.coverImages.add(c.getAsString());
            a.videoUrl = str(o, "videoUrl");
            a.videoPreviewUrl = str(o, "videoPreviewUrl");
            a.likeCount = num(o, "likeCount");
            a.commentCount = num(o, "commentCount");
            a.forwardCount = num(o, "forwardCount");
        }
        for (JsonElement e : seed.getAsJsonArray("interests")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("id", num(o, "id"));
            group.addProperty("courseCategoryId", num(o, "categoryId"));
            group.addProperty("createdAt", str(o, "createdAt"));
            JsonArray courses = new JsonArray();
            for (JsonElement c : o.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                if (!course.has("coverImages")) course.add("coverImages", new JsonArray());
                if (!course.has("externalUrl")) course.addProperty("externalUrl", "");
                if (!course.has("courseUrl")) course.addProperty("courseUrl", "");
                JsonObject wrapper = new JsonObject();
                wrapper.add("course", course);
                courses.add(wrapper);
            }
            group.add("extendedInterestCourses", courses);
            interests.add(group);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("hotTerms")) hotTerms.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("progress")) {
            JsonObject o = e.getAsJsonObject();
            userProgress(num(o, "userId")).put(num(o, "courseId"), num(o, "readStatus"));
        }
    }

    /** A category as the app reads it: id, name, type, isDefault and children (never null). */
    private JsonObject category(JsonObject seed, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(seed, "id"));
        o.addProperty("name", str(seed, "name"));
        o.addProperty("type", type);
        o.addProperty("isDefault", num(seed, "isDefault"));
        JsonArray children = new JsonArray();
        if (seed.has("children")) {
            for (JsonElement c : seed.getAsJsonArray("children")) children.add(category(c.getAsJsonObject(), type));
        }
        o.add("children", children);
        categories.put(num(seed, "id"), o);
        return o;
    }
}
