/*
 * Wraps an org.json JSONArray for reading. Every item passes through RequestParams.wrap, so
 * objects, nested arrays and JSON null arrive as RequestParams, JsonArrayReader and null. The
 * array field is package-visible so that RequestParams can unwrap it when a reader is put into an
 * object.
 */
package com.velrerel.jinyumantang.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array. Items that are objects come back as RequestParams; toString() gives the JSON text.
 */
public class JsonArrayReader {
    final JSONArray array;

    public JsonArrayReader(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON array.
        this(new JSONArray(json));
    }

    public JsonArrayReader(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    public int size() {
        return length();
    }

    /**
     * The item at index as an object, or null when it is not an object.
     */
    public RequestParams get(int index) {
        Object item = getItem(index);
        return item instanceof RequestParams ? (RequestParams) item : null;
    }

    /**
     * The item at index: a RequestParams, a JsonArrayReader or a plain value.
     */
    public Object getItem(int index) {
        return RequestParams.wrap(array.opt(index));
    }

    public String getString(int index) {
        Object item = getItem(index);
        // An index out of range or a JSON null gives ""; a nested object gives its JSON text.
        return item == null ? "" : item.toString();
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
