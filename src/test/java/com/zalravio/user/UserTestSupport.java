package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.zalravio.common.App;
import com.zalravio.testing.Screens;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The user screens' side of {@link Screens}: views by id, toasts, and the captchas the backend
 * stand-in sends.
 */
final class UserTestSupport {

    private UserTestSupport() {
    }

    static App app() {
        return Screens.app();
    }

    /** navigates as the app does and starts the page; pages started before are forgotten */
    static <A extends Activity> A open(Postcard postcard) {
        shadowOf(app()).clearNextStartedActivities();
        return Screens.open(postcard);
    }

    static <A extends Activity> A start(Intent intent) {
        return Screens.start(intent);
    }

    /** the next page the app started (ARouter starts it through the main looper) */
    static Intent nextStarted() {
        ShadowApplication shadow = shadowOf(app());
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        Screens.click(activity.findViewById(id));
    }

    static void idle() {
        Screens.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean isVisible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int res) {
        return app().getString(res);
    }

    /** the captcha the stand-in sent to phone last */
    static String captcha(String phone) {
        return StubServer.ensureStarted().lastCaptcha(phone);
    }
}
