/*
 * Runnable that calls setAreaData on MyInfoActivity when run, so that work can be posted or
 * scheduled.
 */
package com.velrerel.jinyumantang.ui;

class MyInfoAreaRunnable implements Runnable {
    final MyInfoActivity activity;

    MyInfoAreaRunnable(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setAreaData();
    }
}
