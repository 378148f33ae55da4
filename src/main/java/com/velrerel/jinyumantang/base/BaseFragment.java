/*
 * Gives fragments a single back action that prefers the fragment back stack and falls back to
 * closing the host activity.
 */
package com.velrerel.jinyumantang.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Goes back one step: pops the fragment back stack when it has entries, else closes the
     * activity.
     */
    public void popBackOrFinish() {
        // getFragmentManager is null once the fragment is detached; with no activity either,
        // nothing happens.
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
