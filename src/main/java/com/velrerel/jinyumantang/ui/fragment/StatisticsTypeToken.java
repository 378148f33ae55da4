/*
 * Gson type token for List<StatisticsBean>, made as a subclass so the element type survives to
 * runtime; it holds the callback that created it.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.velrerel.jinyumantang.bean.StatisticsBean;

import java.util.List;

class StatisticsTypeToken extends TypeToken<List<StatisticsBean>> {
    final MineStatisticsCallback owner;

    StatisticsTypeToken(MineStatisticsCallback callback) {
        super();
        this.owner = callback;
    }
}
