package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in server's points-tab paths: the task panel (usercenter/taskStatus), the daily
 * check-in (usercenter/dailyCheckin, once a day per user, worth {@link #CHECKIN_POINTS} points)
 * and the quiz games (quiz/getGame). Each user has one task record per day; a new day starts a
 * fresh record. Task values as the app's TaskHomeBean reads them: "0" while a task is open; a done
 * beginner task is "1", a done everyday task is the text the app shows as it is ("已完成").
 * A test reaches this object with {@link #of(StubServer)}.
 */
public final class PointsRoutes {
    public static final int CHECKIN_POINTS = 5;
    private static final Map<StubServer, PointsRoutes> ALL = new WeakHashMap<StubServer, PointsRoutes>();

    /** One user's everyday tasks on one day; a test may mark them done as the user's actions would. */
    public static final class Day {
        final LocalDate date;
        public boolean checkedIn, shared, liked, collected, commented, quiz, quizGame, questionnaire;

        Day(LocalDate date) {
            this.date = date;
        }
    }

    private final StubServer s;
    private final Map<Integer, Day> days = new HashMap<Integer, Day>();
    /** Users who have invited their family (a beginner task, done once). */
    public final List<Integer> invitedFamily = new ArrayList<Integer>();
    /** The quiz games on offer, as the app's GameBean reads them. */
    private final List<JsonObject> games = new ArrayList<JsonObject>();
    /** false: the check-in service refuses every check-in (e.g. during maintenance). */
    public boolean checkinOpen = true;
    private int nextGameId = 1;

    PointsRoutes(StubServer server) {
        this.s = server;
    }

    void install() {
        synchronized (ALL) {
            ALL.put(s, this);
        }
        s.route("usercenter/taskStatus", true, this::taskStatus);
        s.route("usercenter/dailyCheckin", true, this::dailyCheckin);
        s.route("quiz/getGame", true, this::games);
    }

    public static PointsRoutes of(StubServer server) {
        synchronized (ALL) {
            return ALL.get(server);
        }
    }

    // ---- test API -------------------------------------------------------------------------------

    /** The user's tasks today. */
    public Day today(int userId) {
        synchronized (s) {
            Day d = days.get(userId);
            if (d == null || !d.date.equals(LocalDate.now())) {
                d = new Day(LocalDate.now());
                days.put(userId, d);
            }
            return d;
        }
    }

    /** Offers a quiz game: a question on a course with its choices (A, B, ...); returns its id. */
    public int addGame(int courseId, String question, String... choices) {
        synchronized (s) {
            int id = nextGameId++;
            JsonObject g = new JsonObject();
            g.addProperty("id", id);
            g.addProperty("courseId", courseId);
            g.addProperty("title", question);
            g.addProperty("type", 1);
            g.addProperty("createdAt", LocalDate.now() + " 08:00:00");
            JsonArray list = new JsonArray();
            for (int i = 0; i < choices.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", id * 10 + i);
                c.addProperty("quizId", id);
                c.addProperty("title", choices[i]);
                c.addProperty("option", String.valueOf((char) ('A' + i)));
                c.addProperty("order", i + 1);
                list.add(c);
            }
            g.add("quizChoices", list);
            games.add(g);
            return id;
        }
    }

    // ---- paths ----------------------------------------------------------------------------------

    /**
     * No body. {userType, beginnerTasks {complete_profile, invite_family}, everydayTasks {...}}.
     * Completing the profile is a task for students and organisations only (their profiles have
     * school or company fields); for others complete_profile is null.
     */
    private Reply taskStatus(Call call) {
        User u = call.user();
        Day d = today(u.id);
        JsonObject beginner = new JsonObject();
        if (u.type == 1 || u.type == 2) {
            beginner.addProperty("complete_profile", profileComplete(u) ? "1" : "0");
        }
        beginner.addProperty("invite_family", invitedFamily.contains(u.id) ? "1" : "0");
        JsonObject everyday = new JsonObject();
        everyday.addProperty("checkin", done(d.checkedIn));
        everyday.addProperty("share", done(d.shared));
        everyday.addProperty("like", done(d.liked));
        everyday.addProperty("collect", done(d.collected));
        everyday.addProperty("comment", done(d.commented));
        everyday.addProperty("quiz", done(d.quiz));
        everyday.addProperty("quiz_game", done(d.quizGame));
        everyday.addProperty("questionnaire", done(d.questionnaire));
        JsonObject o = new JsonObject();
        o.addProperty("userType", u.type);
        o.add("beginnerTasks", beginner);
        o.add("everydayTasks", everyday);
        return Reply.ok(o);
    }

    /** No body. Once a day per user; adds CHECKIN_POINTS to the user's points. */
    private Reply dailyCheckin(Call call) {
        if (!checkinOpen) return Reply.fail("签到暂未开放，请稍后再试");
        User u = call.user();
        Day d = today(u.id);
        if (d.checkedIn) return Reply.fail("今天已经签到过了");
        d.checkedIn = true;
        u.point += CHECKIN_POINTS;
        JsonObject o = new JsonObject();
        o.addProperty("point", u.point);
        return Reply.ok("签到成功", o);
    }

    /** No body. {data: [games]}: the quiz games on offer. */
    private Reply games(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject g : games) list.add(g);
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.ok(o);
    }

    private static String done(boolean done) {
        return done ? "已完成" : "0";
    }

    private static boolean profileComplete(User u) {
        boolean base = !u.name.isEmpty() && u.sex != 0;
        if (u.type == 1) return base && !u.school.isEmpty() && !u.grade.isEmpty() && !u.schoolClass.isEmpty();
        return base && !u.company.isEmpty();
    }
}
