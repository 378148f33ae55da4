/*
 * Test helpers for the account screens. They read the latest toast, take started activities off
 * Robolectric's queue, add fake installed apps, and find and tap views in the latest dialog by
 * their text. weChatAnswers plays the WeChat app: it reads the request the app sent, builds a
 * SendAuth response and delivers it through the SDK's message channel, so WXEntryActivity starts
 * as it would after a real sign-in.
 */
package com.velrerel.jinyumantang.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account screens' tests share: toasts, started screens, installed apps, text links. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The text of the latest toast: ToastUtil's own view (tv_toast) or a plain Toast's text; null when none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        // A custom toast view is read through its tv_toast child. A plain Toast has no such child
        // and falls back to Robolectric's recorded text.
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started (from any activity), or null. */
    static Intent nextStarted() {
        // Getting the next started activity removes it from Robolectric's queue, so each Intent is
        // returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen, which must be of class expected. */
    static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        // An empty queue, an Intent with no component, or the wrong class all fail with the Intent
        // shown.
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Waits for the app to start a screen of class expected, and returns its intent. */
    static Intent awaitStarted(Class<? extends Activity> expected) {
        // A one-element array, because a lambda cannot assign to a local variable.
        Intent[] started = new Intent[1];
        // Once an Intent has been taken, the first test short-circuits, so no further Intents are
        // taken from the queue.
        TestSupport.waitFor(expected.getSimpleName() + " to start", () -> started[0] != null || (started[0] = nextStarted()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + started[0]);
        }
        return started[0];
    }

    /** Puts another app on the device, as its user would have installed it. */
    static void installApp(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the package name is filled in, so the app can see that the package is installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The root view of the dialog shown last. */
    static View lastDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view under root that is a TextView (or EditText) with this text, or of the class when text is null. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // The match is depth-first from root. With a non-null text, type must be a TextView class,
        // or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the entry or button with this text in the dialog shown last. */
    static void choose(String text) {
        TextView item = find(lastDialog(), TextView.class, text);
        // A missing entry fails with its text rather than a NullPointerException.
        if (item == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        item.performClick();
    }

    /** Types into the input dialog shown last and taps its confirm button. */
    static void enter(String text, String confirm) {
        // The first EditText in the dialog gets the text, so this assumes a dialog with one input.
        find(lastDialog(), EditText.class, null).setText(text);
        choose(confirm);
    }

    /**
     * Stands in for the WeChat app: takes the sign-in request the app has just sent it, and answers
     * as WeChat does after the person approves (ERR_OK with the OAuth server's code) or refuses:
     * the SendAuth response goes back through the SDK's message channel to the app's
     * WXEntryActivity, which is started with it.
     */
    static WXEntryActivity weChatAnswers(int errCode, String code) {
        Intent request = nextStarted();
        // The app's request to WeChat must be the next started Intent; any other Intent fails
        // here.
        if (request == null || !"com.tencent.mm".equals(request.getComponent().getPackageName())) {
            throw new AssertionError("expected a request to WeChat, got " + request);
        }
        // The request is rebuilt from its extras so the response can echo its state and
        // transaction.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // State and transaction are copied unchanged from the request.
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Added after toBundle, so this key sits alongside the SendAuth response fields.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The response goes to the package that sent the request. Its content is the request's
        // content with "sendreq" turned into "sendresp".
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.content = request.getStringExtra("_mmessage_content").replace("sendreq", "sendresp");
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message is sent as if from WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // send starts WXEntryActivity, and nextStarted checks it was that class before the
        // activity is built to handle the response.
        return Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class)).setup().get();
    }

    /** Taps the first link in the text view's text. */
    static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        // The text must be Spanned and contain at least one ClickableSpan; otherwise the cast or
        // the index [0] throws.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }
}
