// Stand-in for the JPush SDK's JPushInterface (library not served): no push service, so the device has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Empty until a push service registers the device; tests may set it. */
    public static String registrationId = "";

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
