package com.zalravio.testing;

import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.zalravio.common.App;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.comment.PostCommentDTO;
import com.zalravio.model.dto.user.LoginDTO;
import com.zalravio.model.dto.user.RegisterDTO;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.remote.UserApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Opens screens as the app does (ARouter routes, intents) and logs users of the backend
 * stand-in in. ARouter may deliver a navigation through the main looper, so the started intent is
 * waited for.
 */
public final class Screens {
    private static final AtomicInteger sPhones = new AtomicInteger();

    private Screens() {
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** navigates from the application, as a page without an activity context does, and starts the page */
    public static <A extends Activity> A open(Postcard postcard) {
        postcard.navigation(app());
        ShadowApplication shadow = shadowOf(app());
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return start(shadow.getNextStartedActivity());
    }

    /** the intent the activity started next, waited for */
    public static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    public static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** clicks, then lets the main thread run (debounced listeners re-enable through it) */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** logs the stand-in's user in and hands the user to the app, as a login does */
    public static LoginUser login(String phone, String password) {
        LoginUser user = signIn(phone, password);
        app().getEventManager().getLoginUserEvent().login(user);
        idle();
        return user;
    }

    /** logs the stand-in's user in without telling the app, e.g. to act as another user */
    public static LoginUser signIn(String phone, String password) {
        LoginDTO.Request request = new LoginDTO.Request();
        request.phone = phone;
        request.password = password;
        ApiResponse<LoginDTO.Response> response = app().getRetrofitManager().getApi(UserApi.class)
                .login(new ApiRequest<>(request)).blockingGet();
        assertEquals(response.response.message, 0, response.response.retcode);
        return new LoginUser(phone, response.body);
    }

    /** a phone nobody has registered yet */
    public static String newPhone() {
        return String.format("139%04d%04d", (System.currentTimeMillis() / 1000) % 10000, sPhones.incrementAndGet());
    }

    /** registers phone with password 123456 on the stand-in, through the app's UserApi */
    public static void register(String phone) {
        UserApi api = app().getRetrofitManager().getApi(UserApi.class);
        SendCaptchaDTO.Request send = new SendCaptchaDTO.Request();
        send.phone = phone;
        send.type = SendCaptchaDTO.TYPE_REGISTER;
        assertEquals(0, api.sendCaptcha(new ApiRequest<>(send)).blockingGet().response.retcode);
        RegisterDTO.Request request = new RegisterDTO.Request();
        request.phone = phone;
        request.password = "123456";
        request.captcha = StubServer.ensureStarted().lastCaptcha(phone);
        assertEquals(0, api.register(new ApiRequest<>(request)).blockingGet().response.retcode);
    }

    /** a new user, registered and logged in */
    public static LoginUser newLoggedInUser() {
        String phone = newPhone();
        register(phone);
        return login(phone, "123456");
    }

    /** user comments text on the item, through the app's CommentApi */
    public static void comment(LoginUser user, long infoId, String text) {
        PostCommentDTO.Request request = new PostCommentDTO.Request();
        request.info_id = infoId;
        request.score = "5";
        request.comment = text;
        assertEquals(0, app().getRetrofitManager().getApi(CommentApi.class)
                .postComment(new ApiRequest<>(user.token, request)).blockingGet().response.retcode);
    }
}
