/*
 * Parses a server reply string once, in its constructor, into three public fields that callers
 * read directly; the field defaults cover any key the reply lacks.
 */
package com.velrerel.jinyumantang.base;

import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.json.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One server reply: {"resultCode": int, "resultCodeDetail": String, "data": object | array | value}.
 * data is a RequestParams for an object and a JsonArrayReader for an array. It is never null: for a
 * missing or plain value it is an empty RequestParams whose toString() is that value's text ("" when
 * missing).
 */
public class ApiResult {
    public int resultCode;
    public String resultCodeDetail = "";
    public Object data = RequestParams.ofText("");

    public ApiResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing or non-numeric resultCode becomes -1, the same code as an unparsable
            // reply.
            resultCode = object.optInt("resultCode", -1);
            // isNull is checked first because optString on an explicit JSON null returns the text
            // "null".
            resultCodeDetail = object.isNull("resultCodeDetail") ? "" : object.optString("resultCodeDetail");
            Object value = object.opt("data");
            if (value instanceof JSONObject) {
                data = new RequestParams((JSONObject) value);
            } else if (value instanceof JSONArray) {
                data = new JsonArrayReader((JSONArray) value);
            } else if (value != null && value != JSONObject.NULL) {
                // Example: "data": 5 gives an empty RequestParams whose toString() is "5"; a JSON
                // null keeps the default.
                data = RequestParams.ofText(value.toString());
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object is reported as a failure with code -1.
            resultCode = -1;
            resultCodeDetail = "数据解析错误";
        }
    }
}
