/*
 * Parses a JSON string into a given class with Gson, and reads an asset file into one string.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonUtil {


    public static <T> T fromJson(String jsonStr, Class<T> classOfT) {
        // A new Gson is built on every call.
        return new Gson().fromJson(jsonStr, classOfT);
    }

    public static String readAsset(Context context, String fileName) {

        StringBuilder builder = new StringBuilder();

        AssetManager am = context.getAssets();
        // try-with-resources closes the reader, and the asset stream under it, even when reading
        // fails.
        try (BufferedReader bf= new BufferedReader(new InputStreamReader(
                    am.open(fileName)))) {

            String line="";
            // readLine strips line endings, so lines are joined with no separator. On IOException
            // the text read so far is returned, which is "" if the asset never opened.
            while((line = bf.readLine()) !=null){
                builder.append(line);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
            return builder.toString();
    }

}
