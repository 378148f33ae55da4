/*
 * Turns time strings in the "yyyy-MM-dd HH:mm:ss" pattern into short display labels, measured
 * against the device clock. formatTimeAgo gives elapsed minutes, hours or days. formatRelativeDate
 * gives "今天" for the last 24 hours and otherwise a shortened date. Both return "" for null or
 * empty input.
 */
package com.velrerel.jinyumantang.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    public static String formatRelativeDate(String date) {


        if(TextUtils.isEmpty(date))
            return "";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = c.getTimeInMillis();
        String currentYear = currentYear();
        long times = 0;
        Log.i("作者测试时间的毫秒值",""+time);
        // If parsing fails, the exception is only printed and times stays 0, so the gap becomes
        // the whole time since the epoch.
        try {
            //毫秒值
            times =  formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //差值的秒数
        long dexTime = (time - times)/1000;
        StringBuffer sb = new StringBuffer();

        // Only gaps above zero and under 86400 seconds count as 今天, so a future time, or one 24
        // hours old or more, goes to the date branch.
        if(dexTime>0 & dexTime<24*60*60){


            return "今天";

        }
        else {

            // A date from the current year has its "yyyy-MM-dd" part cut at the space; that part
            // has 10 characters and is then shortened to "MM-dd". A date from any other year
            // becomes "yyyy-MM". A date part of any other length returns "", and input with no
            // space comes back unchanged.
            if (date.contains(" ")) {
                String dateStr = date.substring(0, date.indexOf(" "));

                if (dateStr.length()==10){
                    if (dateStr.substring(0,4).equals(currentYear)){
                        dateStr = dateStr.substring(5,dateStr.length());
                    }else {
                        dateStr = dateStr.substring(0,7);
                    }
                    return dateStr;
                } else
                    return "";


            } else return date;

        }

    }


    /**
     * 格式化为相对时间
     */
    public static String formatTimeAgo(String date) {


        if(TextUtils.isEmpty(date))
            return "";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = c.getTimeInMillis();
        Log.i("作者测试时间的毫秒值",""+time);
        long times = 0;
        // On a parse failure times stays 0 here too, which yields a very large day count.
        try {
            //毫秒值
            times =  formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //差值的秒数
        long dexTime = (time - times)/1000;
        StringBuffer sb = new StringBuffer();

        // The thresholds are under 60 s (a zero or negative gap included), under an hour and under
        // a day. Integer division rounds down, so 5400 s gives 1小时前.
        if(dexTime<60){

            return sb.append("刚刚").toString();

        }else if(dexTime>=60 & dexTime<60*60){

            return sb.append((dexTime/60)+"分钟前").toString();

        }else if(dexTime>=60*60 & dexTime<24*60*60){

            return sb.append((dexTime/3600)+"小时前").toString();

        }else{

          // Example: a gap of 200000 s gives 200000 / 86400 = 2, so the label is "2天前".
          return sb.append((dexTime/86400)+"天前").toString();

        }


    }

    /**
     * Returns the device calendar's year as a decimal string, which formatRelativeDate compares
     * with the first four characters of the date.
     */
    public static String currentYear(){
       return String.valueOf( Calendar.getInstance().get(Calendar.YEAR) ) ;
    }
}
