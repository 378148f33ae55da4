/*
 * Fills IntegralFragment.games from the "data" string of a successful response, which Gson
 * deserializes into a list of GameBean using the type carried by GameListTypeToken. Server errors
 * are ignored.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.util.List;

class GameListCallback implements NetworkCallback {
    final IntegralFragment integralFragment;

    GameListCallback(IntegralFragment integralFragment) {
        this.integralFragment = integralFragment;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        if (returnObject.data != null && (returnObject.data instanceof RequestParams)) {
            String json = ((RequestParams) returnObject.data).getString("data");
            // When the string is null or empty, games keeps its previous value.
            if (!TextUtils.isEmpty(json)) {
                this.integralFragment.games = (List) new Gson().fromJson(json, new GameListTypeToken(this).getType());
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
    }
}
