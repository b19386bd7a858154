package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.zalravio.common.App;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.RegisterDTO;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.UserApi;
import com.zalravio.testing.Screens;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * The user screens' side of {@link Screens}: views by id, toasts, and users of the backend
 * stand-in, which all tests of the JVM share (so every test makes phones of its own).
 */
final class UserTestSupport {
    private static final AtomicInteger sPhones = new AtomicInteger();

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

    /** a phone nobody has registered yet */
    static String newPhone() {
        return String.format("139%04d%04d", (System.currentTimeMillis() / 1000) % 10000, sPhones.incrementAndGet());
    }

    /** the captcha the stand-in sent to phone last */
    static String captcha(String phone) {
        return StubServer.ensureStarted().lastCaptcha(phone);
    }

    /** registers phone with password 123456 on the stand-in, through the app's UserApi */
    static void register(String phone) {
        UserApi api = app().getRetrofitManager().getApi(UserApi.class);
        SendCaptchaDTO.Request send = new SendCaptchaDTO.Request();
        send.phone = phone;
        send.type = SendCaptchaDTO.TYPE_REGISTER;
        assertEquals(0, api.sendCaptcha(new ApiRequest<>(send)).blockingGet().response.retcode);
        RegisterDTO.Request request = new RegisterDTO.Request();
        request.phone = phone;
        request.password = "123456";
        request.captcha = captcha(phone);
        assertEquals(0, api.register(new ApiRequest<>(request)).blockingGet().response.retcode);
    }

    static LoginUser login(String phone, String password) {
        return Screens.login(phone, password);
    }

    /** a new user, registered and logged in */
    static LoginUser newLoggedInUser() {
        String phone = newPhone();
        register(phone);
        return login(phone, "123456");
    }
}
