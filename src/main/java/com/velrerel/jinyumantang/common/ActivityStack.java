/*
 * Keeps a process-wide static list of activities in push order, newest last. Other code can use it
 * to finish one activity, to finish older copies of the same screen, or to read the newest entry.
 * Both finish methods call finish() on the activity and drop it from the list in the same step.
 */
package com.velrerel.jinyumantang.common;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {

    /**
     * The list is public and static, so any class can read or change it; push never adds the same
     * instance twice.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();


    /**
     * activity压栈
     */

    public static void push(Activity activity){
        if(!activityStack.contains(activity))
            activityStack.add(activity);
    }



    public static void finish(Activity activity){

        // Walking from the end backwards keeps the indexes valid after remove(i) shifts later
        // entries left.
        for(int i = activityStack.size()-1;i>=0;i--){

            Activity currActivity = activityStack.get(i);

            if(currActivity != null && currActivity == activity){

                currActivity.finish();

                activityStack.remove(i);

            }

        }

    }



    public static void finishOthers(Activity activity){
        for(int i = activityStack.size()-1;i>=0;i--){
            Activity currActivity = activityStack.get(i);
            // Matches other instances of exactly the same class and skips the instance passed in,
            // so it stays on the list, along with any instance already finishing.
            if(currActivity != null && currActivity.getClass() == activity.getClass() && currActivity != activity && !currActivity.isFinishing()) {
                currActivity.finish();
                activityStack.remove(i);
            }
        }
    }

    /**
     * 返回activity栈顶部的activity
     */
    public static Activity top(){
        // Returns null when the list is empty.
        if(activityStack != null && activityStack.size()>0) {
            return activityStack.get(activityStack.size() - 1);
        }

        return null;
    }



}
