/*
 * Keeps the login session for the whole process in the private SharedPreferences file
 * "user_manager". saveUser writes the id and data, setUserInfo merges later changes into the data,
 * and clearUserInfo removes both, leaving the first-launch flag untouched. Login state depends
 * solely on a non-empty stored id. The synchronized methods keep read-merge-write sequences on
 * this single instance from interleaving, and the alias methods all forward to the same few
 * operations.
 */
package com.velrerel.jinyumantang.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrerel.jinyumantang.App;
import com.velrerel.jinyumantang.json.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps the logged-in user in SharedPreferences: the user id and the login reply's data (userID,
 * token, isAdmin, userType, ...) as JSON. Several names below read or write the same store.
 */
public class UserManager {
    private static final String PREFS_NAME = "user_manager";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile UserManager instance;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up on every call through App.getContext, so it needs App.onCreate to have run.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored user's data; an empty object when nobody is logged in.
     */
    public synchronized RequestParams getUserInfo() {
        try {
            // Stored text that is not valid JSON falls back to an empty RequestParams instead of
            // throwing.
            return new RequestParams(new JSONObject(prefs().getString(KEY_USER_INFO, "{}")));
        } catch (JSONException e) {
            return new RequestParams();
        }
    }

    public RequestParams getUserPreferences() { return getUserInfo(); }

    public RequestParams getPreferences() { return getUserInfo(); }

    public RequestParams getStorage() { return getUserInfo(); }

    /**
     * Stores the logged-in user: its id and the login reply's data.
     */
    public synchronized void saveUser(String userId, RequestParams data) {
        prefs().edit().putString(KEY_USER_ID, userId).putString(KEY_USER_INFO, data.toString()).apply();
    }

    public void login(String userId, RequestParams data) { saveUser(userId, data); }

    /**
     * Writes the given fields over the stored user's data; fields not given (such as the token) are
     * kept.
     */
    public synchronized void setUserInfo(RequestParams data) {
        // Example: stored {token:"t",name:"a"} merged with {name:"b"} is saved as
        // {token:"t",name:"b"}; if data's text does not parse as JSON, the stored data is
        // rewritten unchanged.
        RequestParams merged = getUserInfo();
        try {
            JSONObject fields = new JSONObject(data.toString());
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, fields.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs().edit().putString(KEY_USER_INFO, merged.toString()).apply();
    }

    public String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public boolean isLogin() {
        // Only the id decides; stored data without an id still counts as logged out.
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean isLoggedIn() { return isLogin(); }

    /**
     * Forgets the logged-in user (the first-launch flag stays).
     */
    public synchronized void clearUserInfo() {
        prefs().edit().remove(KEY_USER_ID).remove(KEY_USER_INFO).apply();
    }

    public void clearUserData() { clearUserInfo(); }

    public boolean isFirstLaunch() {
        // Defaults to true until a value has been written.
        return prefs().getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }
}
