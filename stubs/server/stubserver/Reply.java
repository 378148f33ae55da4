package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One answer of the stand-in server: the app's JSON envelope
 * {"resultCode": int, "resultCodeDetail": String, "data": object-or-array}.
 * 0 is success; any other code is a failure whose Chinese message the app shows. data is never null.
 */
public final class Reply {
    /** The code the app treats as "login expired" (it clears the user and opens the login screen). */
    public static final int LOGIN_EXPIRED = -300;

    final int resultCode;
    final String resultCodeDetail;
    final JsonElement data;

    private Reply(int resultCode, String resultCodeDetail, JsonElement data) {
        this.resultCode = resultCode;
        this.resultCodeDetail = resultCodeDetail;
        this.data = data == null ? new JsonObject() : data;
    }

    public static Reply ok(String message, JsonElement data) {
        return new Reply(0, message, data);
    }

    public static Reply ok(JsonElement data) {
        return ok("成功", data);
    }

    public static Reply ok(String message) {
        return ok(message, new JsonObject());
    }

    /** A failure with a non-zero code and a message for the user; data is {}. */
    public static Reply fail(int code, String message) {
        return new Reply(code, message, new JsonObject());
    }

    /** The usual failure: code -1. */
    public static Reply fail(String message) {
        return fail(-1, message);
    }

    public static Reply loginExpired() {
        return fail(LOGIN_EXPIRED, "登录已失效，请重新登录");
    }

    /** A paged list as the app reads it: {"page":..,"size":..,"total":..,"data":[...]}. */
    public static JsonObject page(int page, int size, int total, JsonElement items) {
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", total);
        o.add("data", items);
        return o;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", resultCode);
        o.addProperty("resultCodeDetail", resultCodeDetail);
        o.add("data", data);
        return o;
    }
}
