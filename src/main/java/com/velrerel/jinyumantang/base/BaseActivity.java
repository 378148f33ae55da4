/*
 * Every screen extends this class and depends on its lifecycle order. onCreate registers the
 * screen in ActivityStack, applies the status-bar mode, builds the shared LoadingDialog and
 * subscribes EventBusRegistrable screens, and onDestroy undoes these. Permission requests keep a
 * single pending callback that onRequestPermissionsResult consumes once. checkUpdate posts to the
 * version endpoint through ApiManager, and for an object reply showUpdate compares version codes
 * and may open the download page.
 */
package com.velrerel.jinyumantang.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.common.ActivityStack;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: keeps ActivityStack up to date, registers EventBusRegistrable screens on
 * EventBus, draws under a see-through status bar when immersive is set before super.onCreate,
 * fills the common title bar, asks for runtime permissions and checks for a new app version.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Marks requests made by requestPermissions so that onRequestPermissionsResult ignores other
     * request codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x7F0;

    /**
     * Set before super.onCreate: the content is laid out under a transparent status bar.
     */
    protected boolean immersive;
    /**
     * Created in onCreate and dismissed in onDestroy; checkUpdate passes it to the network call
     * when not silent.
     */
    protected LoadingDialog progressDialog;
    /**
     * Holds the callback of at most one pending request; a second request made before the answer
     * replaces it.
     */
    private PermissionCallback permissionCallback;

    /**
     * Marks a screen whose @Subscribe methods are registered on EventBus from onCreate to onDestroy.
     */
    public interface EventBusRegistrable {
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);
        // From LOLLIPOP on, the layout flags let content extend under the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. KITKAT
        // offers only the translucent-status flag, and below KITKAT immersive has no effect.
        if (immersive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (immersive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // onDestroy dismisses this without a null check, so subclasses must call super.onCreate.
        progressDialog = new LoadingDialog(this);
        if (this instanceof EventBusRegistrable) {
            // EventBus throws on registering a class with no @Subscribe method, which is why only
            // marked screens register.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        progressDialog.dismiss();
        // ActivityStack is told of every ending screen, matching the push in onCreate.
        ActivityStack.finish(this);
        super.onDestroy();
    }

    /**
     * Fills the title bar (ids tv_title, tv_right_text, iv_back; see layout_title_bar): the title,
     * the right-hand text (hidden when empty), and a back button that closes the screen.
     */
    public void setupTitleBar(String title, String rightText) {
        TextView titleView = findViewById(R.id.tv_title);
        // Each view is looked up and null-checked, so a layout with no title bar, or only part of
        // one, can still call this.
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView rightView = findViewById(R.id.tv_right_text);
        if (rightView != null) {
            rightView.setText(rightText);
            rightView.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        }
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Asks for the permissions not yet granted. The callback (may be null) hears granted when all
     * are granted, at once or after the system prompt, and denied otherwise.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // The check and the prompt use the given activity, but only this screen's
        // onRequestPermissionsResult reads permissionCallback, so the callback fires only when
        // activity is this screen. Example: with CAMERA granted and STORAGE missing, only STORAGE
        // is asked for; an empty array reports granted at once.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        if (requestCode != PERMISSION_REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before the callback runs, so a callback that starts a new request keeps its own
        // callback.
        permissionCallback = null;
        // An empty grantResults, as when the prompt is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * Asks the server for the latest Android version (lastVersionPath, type 1). The reply's data
     * holds androidVersionCode and androidDownloadUrl (the download page). When androidVersionCode
     * is above this app's, a dialog offers to open the URL. silent: no loading dialog, and no message
     * when already up to date or when the check fails.
     */
    public void checkUpdate(final boolean silent) {
        RequestParams params = new RequestParams();
        params.putInt("type", 1);
        ApiManager.getInstance().postJson(ApiConstants.lastVersionPath, params, new NetworkCallback() {
            @Override
            public void onServerError(int httpStatus, String message) {
                // Server errors appear as a toast with the server's message unless silent.
                if (!silent) {
                    ToastUtil.showTextShort(BaseActivity.this, message);
                }
            }

            @Override
            public void onSuccess(ApiResult result) {
                // Only object data is compared and an array reply is ignored; a finishing screen
                // gets no dialog, because the dialog needs a live window.
                if (result.data instanceof RequestParams && !isFinishing()) {
                    showUpdate((RequestParams) result.data, silent);
                }
            }
        }, silent ? null : progressDialog);
    }

    private void showUpdate(RequestParams version, boolean silent) {
        int installed;
        try {
            // If the package lookup fails, installed is 0, so any positive server code offers an
            // update.
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final String url = version.getString("androidDownloadUrl");
        // Example: installed 12 and androidVersionCode 13 with a URL shows the dialog; 12, or an
        // empty URL, counts as up to date.
        if (version.getInt("androidVersionCode") <= installed || TextUtils.isEmpty(url)) {
            if (!silent) {
                ToastUtil.showTextShort(this, "已是最新版本");
            }
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage("有新版本可以下载")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the URL to whichever app handles it; nothing is
                        // downloaded by this code.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }
}
