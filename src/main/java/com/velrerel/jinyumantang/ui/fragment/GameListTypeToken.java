/*
 * A Gson TypeToken subclass that carries the generic type List<GameBean> for GameListCallback's
 * deserialization.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.velrerel.jinyumantang.bean.GameBean;

import java.util.List;

class GameListTypeToken extends TypeToken<List<GameBean>> {
    final GameListCallback owner;

    GameListTypeToken(GameListCallback gameListCallback) {
        this.owner = gameListCallback;
    }
}
