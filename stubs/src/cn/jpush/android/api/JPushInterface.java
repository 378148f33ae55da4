// Stand-in for the JPush SDK's JPushInterface (library not served): the device's push registration id, made once per install and kept in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registrationId";

    /** The id the push service gave this install; made on first use and the same afterwards. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, "");
        // Made locally and never empty, whereas JPush returns "" until its server registers the
        // device.
        if (id.isEmpty()) {
            StringBuilder hex = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) {
                hex.append(Character.forDigit(random.nextInt(16), 16));
            }
            id = hex.toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
