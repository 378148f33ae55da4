/*
 * Refreshes the search screen's history tags from stored search history. The emitted list is not
 * used; the stored history is read again and replaces the activity's records.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.SearchHistory;

import java.util.List;

class SearchHistoryConsumer implements io.reactivex.functions.Consumer<List<String>> {
    final SearchActivity activity;

    SearchHistoryConsumer(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<String> strings) throws Exception {
        List<String> history = SearchHistory.getHistory();
        activity.searchRecords.clear();
        activity.searchRecords.addAll(history);
        // The adapter may not exist yet. In that case only the records list is updated, and it is
        // shown later.
        if (null != activity.searchRecordsAdapter) {
            activity.searchRecordsAdapter.setData(activity.searchRecords);
            activity.searchRecordsAdapter.notifyDataChanged();
        }
    }
}
