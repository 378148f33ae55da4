/*
 * Wraps one JSONObject for both building and reading. Values going in pass through unwrap, so a
 * nested RequestParams or JsonArrayReader is stored as its underlying JSON. Values coming out pass
 * through wrap, the reverse mapping, which JsonArrayReader shares, so the two types read nested
 * data the same way.
 */
package com.velrerel.jinyumantang.json;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object: request parameters on the way out, a reply's object on the way in. toString()
 * gives its JSON text. Getters do not throw; a missing key reads as "" or 0.
 */
public class RequestParams {
    private final JSONObject json;
    // Set only for a reply whose data was a plain value (or absent): toString() then gives that text.
    private String text;

    public RequestParams() {
        this(new JSONObject());
    }

    public RequestParams(JSONObject json) {
        this.json = json;
    }

    /**
     * An empty object that stands for a plain (non-object) value; toString() gives the value's text.
     */
    public static RequestParams ofText(String text) {
        RequestParams params = new RequestParams();
        params.text = text;
        return params;
    }

    public RequestParams put(String key, Object value) {
        try {
            // A rejected value, such as a NaN double, is only logged, and put still returns this
            // for chaining.
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestParams putInt(String key, int value) {
        return put(key, value);
    }

    public RequestParams putNumber(String key, Number value) {
        return put(key, value);
    }

    /**
     * Nested arrays and objects come back as their JSON text.
     */
    public String getString(String key) {
        Object value = json.opt(key);
        // JSON null reads as "", not "null"; numbers and booleans give their text, so 12 gives
        // "12".
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    public int getInt(String key) {
        // optInt converts numeric strings too, so "12" gives 12; a missing key or a non-number
        // gives 0.
        return json.optInt(key);
    }

    /**
     * A nested object comes back as a RequestParams, an array as a JsonArrayReader, a plain value as
     * itself, and a missing or null value as null.
     */
    public Object getObject(String key) {
        return wrap(json.opt(key));
    }

    public JsonArrayReader getArray(String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? null : new JsonArrayReader(array);
    }

    public boolean hasKey(String key) {
        return json.has(key);
    }

    /**
     * Like getString, but throws when the key is missing.
     */
    public String requireString(String key) throws JSONException {
        return json.getString(key);
    }

    public boolean isEmpty(String key) {
        return TextUtils.isEmpty(getString(key));
    }

    @Override
    public String toString() {
        // An ofText instance prints its text rather than "{}", even though its object is empty.
        return text != null ? text : json.toString();
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new RequestParams((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArrayReader((JSONArray) value);
        }
        // JSON null becomes Java null, so callers test for one null instead of JSONObject.NULL.
        return value == JSONObject.NULL ? null : value;
    }

    private static Object unwrap(Object value) {
        if (value instanceof RequestParams) {
            return ((RequestParams) value).json;
        }
        if (value instanceof JsonArrayReader) {
            return ((JsonArrayReader) value).array;
        }
        // Anything else goes through JSONObject.wrap: collections, arrays and maps become JSON,
        // and null becomes JSONObject.NULL, so put(key, null) writes a JSON null.
        return JSONObject.wrap(value);
    }
}
