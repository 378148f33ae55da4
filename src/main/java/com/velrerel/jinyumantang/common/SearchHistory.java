/*
 * Keeps up to 8 recent search terms, newest first, in SharedPreferences as one comma-joined string
 * ending in a comma. addHistory moves a repeated term to the front instead of storing it twice,
 * and getHistory splits the string back into a list.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrerel.jinyumantang.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {

    public static void addHistory(String history){
        SharedPreferences sp = App.getInstance().getSharedPreferences("superservice_ly", Context.MODE_PRIVATE);
        // Null or empty terms are ignored.
        if(TextUtils.isEmpty(history))
            return;

        String historyStr = sp.getString("linya_history", "");
        // split drops trailing empty strings, so "a,b," gives [a, b], while an empty store gives
        // [""].
        String[] historys =  historyStr.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(historys));


        SharedPreferences.Editor editor = sp.edit();
        if(historyList.size()>0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (history.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }

            }

            // Example: stored "a,b," plus new term "b" becomes [b, a], which is written as "b,a,".
            historyList.add(0, history);

            // Each call adds only one entry, so dropping the last one keeps the list at 8 or
            // fewer.
            if(historyList.size() > 8)
                historyList.remove(historyList.size()-1);


            StringBuilder builder = new StringBuilder();
            for(int i = 0;i <historyList.size(); i++){
                builder.append(historyList.get(i)+",");
            }
            editor.putString("linya_history", builder.toString());
            // commit writes synchronously before returning.
            editor.commit();
        }else{
            editor.putString("linya_history", history+",");
            editor.commit();
        }

    }


    public static List<String> getHistory(){
        SharedPreferences sp = App.getInstance().getSharedPreferences("superservice_ly", Context.MODE_PRIVATE);
        String historyStr = sp.getString("linya_history", "");
        String[] historys =  historyStr.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(historys));
        // Turns the [""] that an empty store produces into an empty list.
        if(historyList.size() == 1 && historyList.get(0).equals("")){
            historyList.clear();
        }
        return  historyList;
    }


}
