package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * One request the app made to the stand-in server, as recorded for tests: the path without the
 * leading "/" (e.g. "login/userLogin", the same string as the app's ApiConstants), the "token"
 * header, the content type and the body. JSON bodies are also parsed; anything else (a multipart
 * upload) keeps only its raw bytes and an empty {} as json.
 */
public final class Call {
    public final String path;
    public final String token;
    public final String contentType;
    public final byte[] raw;
    public final JsonObject json;
    /** The logged-in user the token names, or null; set by the server before a handler runs. */
    User user;

    Call(String path, String token, String contentType, byte[] raw) {
        this.path = path;
        this.token = token == null ? "" : token;
        this.contentType = contentType == null ? "" : contentType;
        this.raw = raw;
        this.json = parse(raw);
    }

    private static JsonObject parse(byte[] raw) {
        try {
            JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    /** The body as text (UTF-8). */
    public String body() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** A body field as a string, or "" when absent or null. */
    public String str(String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A body field as an int (numbers and numeric strings), or def when absent or not a number. */
    public int integer(String key, int def) {
        try {
            String s = str(key);
            return s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String key) {
        return json.has(key) && !json.get(key).isJsonNull();
    }

    /** The user the request's token belongs to (never null inside a handler routed as needing login). */
    public User user() {
        return user;
    }

    @Override
    public String toString() {
        return "POST /" + path + " token=" + token + " " + (contentType.startsWith("application/json") ? body() : contentType);
    }
}
