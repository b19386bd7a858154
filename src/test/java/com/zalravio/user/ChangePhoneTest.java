/*
 * Drives the phone-change page against the stub server as a logged-in user created for each test.
 * The first test asks for a captcha to the old phone and one to the new phone, reads both back
 * from the server and submits. It then checks that the app has logged out and moved on to the
 * login page, and that the new phone can log in. The second test walks through the page's field
 * checks in the order they fire, then shows a server refusal reaching the screen without closing
 * it.
 */
package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static com.zalravio.user.UserTestSupport.app;
import static com.zalravio.user.UserTestSupport.captcha;
import static com.zalravio.user.UserTestSupport.click;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.testing.Screens.newPhone;
import static com.zalravio.user.UserTestSupport.nextStarted;
import static com.zalravio.user.UserTestSupport.open;
import static com.zalravio.testing.Screens.register;
import static com.zalravio.user.UserTestSupport.text;
import static com.zalravio.user.UserTestSupport.toast;
import static com.zalravio.user.UserTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.testing.FreshApp;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.changePhone.ChangePhoneActivity;
import com.zalravio.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Changing the logged-in user's phone with captchas to the old and the new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test gets the app from FreshApp and a running stub
        // server, then builds its own users.
        FreshApp.use();
        StubServer.ensureStarted();
    }

    @Test
    public void changePhoneThenLoginAgain() {
        LoginUser user = newLoggedInUser();
        ChangePhoneActivity activity = open(ARouter.getInstance().build("/user/ChangePhonePage"));
        // The old phone is shown masked: its first three digits, four stars, then everything from
        // index 7 on, so 13812345678 shows as 138****5678.
        assertEquals(user.phone.substring(0, 3) + "****" + user.phone.substring(7), text(activity, R.id.tv_old_phone));

        click(activity, R.id.btn_send_captcha);
        // A disabled button means the request went through and the countdown began; the captcha is
        // read only after this, because the server records it when it sends it.
        waitFor(() -> !activity.findViewById(R.id.btn_send_captcha).isEnabled());
        String oldCaptcha = captcha(user.phone);
        String newPhone = newPhone();
        type(activity, R.id.edt_phone, newPhone);
        click(activity, R.id.btn_send_new_captcha);
        waitFor(() -> !activity.findViewById(R.id.btn_send_new_captcha).isEnabled());
        // each button counts down on its own
        assertTrue(text(activity, R.id.btn_send_new_captcha).matches("\\d+s"));
        type(activity, R.id.edt_captcha, oldCaptcha);
        type(activity, R.id.edt_new_captcha, captcha(newPhone));

        click(activity, R.id.btn_submit);
        // Submitting goes over the network and posts its result to the main thread, so waitFor
        // keeps idling the looper until the page closes.
        waitFor(activity::isFinishing);
        assertEquals("修改成功,请重新登录", toast());
        // A null login user shows the app logged the user out after the change.
        assertNull(app().getEventManager().getLoginUserEvent().getLoginUser());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // This login succeeding shows the account now answers to the new phone.
        login(newPhone, "123456");
    }

    @Test
    public void checksAndTheNewPhoneCaptchaRefusalReachTheScreen() {
        // Only a logged-in session is needed here, so the returned user is not kept.
        newLoggedInUser();
        String registered = newPhone();
        // This phone is registered beforehand so that the server refuses to send it a captcha
        // further down.
        register(registered);
        ChangePhoneActivity activity = open(ARouter.getInstance().build("/user/ChangePhonePage"));

        // None of these clicks is followed by waitFor, so each toast comes from a check on the
        // page itself, with no request made.
        click(activity, R.id.btn_send_new_captcha);
        assertEquals("请先输入新手机号", toast());
        click(activity, R.id.btn_submit);
        assertEquals("请输入新手机号", toast());
        type(activity, R.id.edt_phone, registered);
        click(activity, R.id.btn_submit);
        assertEquals("请输入旧手机号验证码", toast());
        // Any six digits pass the local check, so the last field check can be reached.
        type(activity, R.id.edt_captcha, "000000");
        click(activity, R.id.btn_submit);
        assertEquals("请输入新手机号验证码", toast());

        // answered by the second CaptchaViewModel, which the screen does not observe itself
        click(activity, R.id.btn_send_new_captcha);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // The button is still enabled, so no countdown started after the refusal.
        assertTrue(activity.findViewById(R.id.btn_send_new_captcha).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
