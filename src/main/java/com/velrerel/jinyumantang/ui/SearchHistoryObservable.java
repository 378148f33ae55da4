/*
 * Emits the search records for display, capped at 10 entries. At 10 or fewer, the activity's own
 * list is emitted as it is. Otherwise it emits the result of the activity's limit method with 10.
 */
package com.velrerel.jinyumantang.ui;

import java.util.List;

/**
 * 发送最多10条搜索记录
 */
class SearchHistoryObservable implements io.reactivex.ObservableOnSubscribe<List<String>> {
    final SearchActivity activity;

    SearchHistoryObservable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
        List<String> list;
        // Example: 8 records emits the same list object; 15 records goes through the 10-entry
        // limit.
        if (10 >= activity.searchRecords.size()) {
            list = activity.searchRecords;
        } else {
            list = activity.limitRecords(10, activity.searchRecords);
        }
        emitter.onNext(list);
    }
}
