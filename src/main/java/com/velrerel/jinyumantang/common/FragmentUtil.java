/*
 * Shared screen helpers: stack fragments in a container, lay a fragment over the whole activity
 * content, send a signed-out user to login, and test whether an app is installed. Both fragment
 * helpers commit with commitAllowingStateLoss, so they don't throw after the state is saved, but
 * the change can be lost on restore.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.LoginActivity;

public class FragmentUtil {

    /**
     * @param targetFragment 要添加的目标fragment
     */
    public static void addFragment(FragmentManager supportFragmentManager, Fragment targetFragment, int layoutId, String tag) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        // The fragment now in layoutId is hidden, not removed, so it keeps its views. Since the
        // transaction goes on the back stack under tag, pressing back removes the target and shows
        // the hidden fragment again.
        Fragment currentFragment = supportFragmentManager.findFragmentById(layoutId);
        if(currentFragment != null) {
            ft.hide(currentFragment);
        }

        ft.add(layoutId, targetFragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();

    }


    public static void addRootFragment(FragmentManager supportFragmentManager, Fragment targetFragment, String tag) {

        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // Added over the activity's content view and not put on the back stack, so pressing back
        // does not undo it.
        ft.add(android.R.id.content, targetFragment, tag);
        ft.commitAllowingStateLoss();

    }



    public static boolean checkLogin(Context context){
        // Starts LoginActivity and returns false when no user is logged in, so the caller can stop
        // the action.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if(TextUtils.isEmpty(packageName))
            return  false;

        try {
                // An unknown package name throws NameNotFoundException, which maps to false; this
                // flag also matches packages uninstalled with their data kept.
                context.getPackageManager().getApplicationInfo(packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);

        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


}
