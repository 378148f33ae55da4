/*
 * OkHttp callback that turns a finished request into one HttpClient dispatch: transport failures
 * go to dispatchError, and a body is read as text, then passed on raw or parsed with Gson.
 */
package com.velrerel.jinyumantang.common;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class JsonResponseCallback implements Callback {
    final HttpClient owner;
    final HttpClient.ResultCallback callback;

    JsonResponseCallback(HttpClient owner, HttpClient.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.dispatchError(callback, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String responseString = response.body().string();
            // A ResultCallback<String> gets the raw body unparsed; any read or Gson parse
            // exception in this block is reported through dispatchError instead.
            if (callback.type == String.class) {
                owner.dispatchSuccess(callback, responseString);
            } else {
                owner.dispatchSuccess(callback, owner.gson.fromJson(responseString, callback.type));
            }
        } catch (Exception e) {
            owner.dispatchError(callback, e);
        }
    }
}
