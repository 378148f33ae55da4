/*
 * Test helpers for the points tab. openTab logs a user in on the stub server, builds MainActivity
 * and taps the second child of the bottom bar; fragment and loaded then find the IntegralFragment
 * and wait for its task panel. The other helpers read what the app showed or started: the latest
 * toast, the next started activity and an item of the share sheet dialog. installApp and
 * installWeChat register packages with Robolectric's package manager so the app sees them as
 * installed. pageCalls feeds a message into the web view's "NativeBridge" interface, and helpers
 * that trigger UI work idle the main looper before returning.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** What the points tab's tests share: the tab, toasts, started screens, the share sheet, other apps, the tree page. */
final class IntegralKit {

    private IntegralKit() {
    }

    /** MainActivity with the user logged in, switched to the points tab by its tab. */
    static ActivityController<MainActivity> openTab(StubServer server, int userId) {
        // The login comes before the activity is built, so the session already exists when
        // MainActivity is created.
        TestSupport.logIn(server, userId);
        // The storage permissions MainActivity asks for were granted earlier.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tab click.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.view.ViewGroup) main.get().findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // Runs the work the click posted to the main looper, such as the tab switch, before the
        // controller is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Finds the tab by type among the fragments the support manager holds now. It fails the test
     * with an AssertionError when none is attached, for instance when the tab click did not
     * switch.
     */
    static IntegralFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IntegralFragment) return (IntegralFragment) f;
        }
        throw new AssertionError("the points tab is not shown");
    }

    /** Waits until the task panel shows the server's answer. */
    static IntegralFragment loaded(ActivityController<MainActivity> main) {
        IntegralFragment f = fragment(main.get());
        // Reads the fragment's own fields directly, which works because this helper shares the
        // fragment's package; both conditions must hold before it returns.
        TestSupport.waitFor("the task panel", () -> f.taskHome != null && f.tvLikeStatus.getText().length() > 0);
        return f;
    }

    static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The text of the latest toast (ToastUtil's own view), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Toasts built with ToastUtil's own view carry their text in tv_toast. A toast with no
        // view, or whose view lacks that id, falls back to Robolectric's record of the toast text.
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started (from any activity), or null. */
    static Intent nextStarted() {
        // Each call removes the oldest recorded intent from the queue, so successive calls walk
        // the started screens in order and return null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the item tagged tag in the share sheet now shown. */
    static void tapSheetItem(int tag) {
        // Only the most recently shown dialog is searched; earlier sheets are ignored.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no share sheet", sheet);
        // The int is boxed to an Integer and matched with equals, so the item's tag must be an
        // Integer of the same value.
        View item = sheet.getWindow().getDecorView().findViewWithTag(tag);
        assertNotNull("no sheet item " + tag, item);
        // The item must be a ViewGroup whose first child is an ImageView; if the layout differs,
        // the casts throw.
        assertNotNull("no icon on sheet item " + tag, ((ImageView) ((ViewGroup) item).getChildAt(0)).getDrawable());
        item.performClick();
        // Runs whatever the item's click posted, such as closing the sheet or starting a share.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts another app on the device, as its user would have installed it. */
    static void installApp(String packageName, Signature... signatures) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The PackageInfo and its ApplicationInfo get the same package name, so lookups through
        // either one find this package.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The signatures stored here are what a signature check on this package reads back.
        info.signatures = signatures;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The WeChat app on the device. The WeChat SDK only talks to an app signed with WeChat's
     * certificate, which it keeps as a string constant in WXApiImplComm: it is read from there.
     * The app receives what the SDK sends as a started activity (see weChatRequest).
     */
    static void installWeChat() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Loads the SDK class file from the same class loader as WXAPIFactory. If that resource is
        // missing, in is null and the read below throws.
        try (InputStream in = WXAPIFactory.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            byte[] chunk = new byte[8192];
            // Copies the stream in 8192-byte chunks until read returns -1.
            for (int n; (n = in.read(chunk)) != -1; ) bytes.write(chunk, 0, n);
        }
        // ISO_8859_1 maps each byte to exactly one char, so the hex text inside the class file
        // survives unchanged. The pattern takes the first run that starts with "3082" and
        // continues with at least 400 lowercase hex digits.
        Matcher cert = Pattern.compile("3082[0-9a-f]{400,}").matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        // If nothing matched, group() below throws IllegalStateException and no package is
        // installed.
        cert.find();
        // Signature(String) reads its argument as hex, so the matched text becomes the certificate
        // bytes.
        installApp("com.tencent.mm", new Signature(cert.group()));
    }

    /** The page in the web view calls the native handler by name with data, as its bridge script would. */
    static void pageCalls(BridgeWebView web, String handlerName, String data) throws Exception {
        // Robolectric returns the object the app registered under "NativeBridge" with
        // addJavascriptInterface; it is null if none was registered.
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("NativeBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        // Lets invoke succeed even when the bridge object's class is not public.
        post.setAccessible(true);
        // The data travels as a string field, not as a nested object; for example, pageCalls(web,
        // "share", "{}") posts {"handlerName":"share","data":"{}"}.
        post.invoke(bridge, new JSONObject().put("handlerName", handlerName).put("data", data).toString());
        // Runs the handler's posted work before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
