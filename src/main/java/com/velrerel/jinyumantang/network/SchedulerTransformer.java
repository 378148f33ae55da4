/*
 * Moves an Observable's subscription and unsubscription onto the IO scheduler and delivers its
 * events on the Android main thread.
 */
package com.velrerel.jinyumantang.network;

/* package */class SchedulerTransformer implements  rx.Observable.Transformer {
    final RetrofitClient retrofitClient;
    /* package */SchedulerTransformer(RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }
    /**
     * Raw types let one transformer serve Observables of any element type.
     */
    @Override
    public Object call(Object observable) {
        return ((rx.Observable)observable).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
