/*
 * Covers the login page and the pages it leads to, against the stub server: password login,
 * SMS-code login, registering and resetting the password. Each test registers its own phone
 * through Screens where it needs an account. Local field checks answer at once with a toast.
 * Server refusals arrive asynchronously, so the test waits for their toast with waitFor. Success
 * is read from the app's login user held by the event manager, or from a later login with the new
 * password.
 */
package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static com.zalravio.user.UserTestSupport.app;
import static com.zalravio.user.UserTestSupport.captcha;
import static com.zalravio.user.UserTestSupport.click;
import static com.zalravio.user.UserTestSupport.isVisible;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.newPhone;
import static com.zalravio.user.UserTestSupport.nextStarted;
import static com.zalravio.user.UserTestSupport.open;
import static com.zalravio.testing.Screens.register;
import static com.zalravio.user.UserTestSupport.start;
import static com.zalravio.user.UserTestSupport.string;
import static com.zalravio.user.UserTestSupport.text;
import static com.zalravio.user.UserTestSupport.toast;
import static com.zalravio.user.UserTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.testing.FreshApp;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.login.LoginActivity;
import com.zalravio.user.login.LoginWithMsgActivity;
import com.zalravio.user.register.RegisterActivity;
import com.zalravio.user.resetPassword.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Login with a password or an SMS code, registering, and resetting the password, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        FreshApp.use();
        StubServer.ensureStarted();
    }

    /**
     * Null whenever nobody is logged in.
     */
    private static LoginUser loginUser() {
        return app().getEventManager().getLoginUserEvent().getLoginUser();
    }

    /**
     * A disabled send button stands for a captcha that was sent, since the button is disabled
     * while it counts down.
     */
    private static boolean captchaSent(Activity activity) {
        return !activity.findViewById(R.id.btn_send_captcha).isEnabled();
    }

    @Test
    public void loginWithPasswordClosesThePageAndRemembersThePhone() {
        String phone = newPhone();
        register(phone);
        LoginActivity activity = open(ARouter.getInstance().build("/user/LoginPage"));
        // The login page opens on its login form, with the register form hidden.
        assertTrue(isVisible(activity, R.id.layout_login));
        assertFalse(isVisible(activity, R.id.layout_register));

        type(activity, R.id.edt_login_phone, phone);
        type(activity, R.id.edt_login_password, "123456");
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);

        assertEquals(phone, loginUser().phone);
        // A new user's default nickname is the prefix followed by the phone from index 7 on, so
        // 13812345678 gets the nickname ending in 5678.
        assertEquals("用户" + phone.substring(7), loginUser().nickName);
        LoginActivity again = open(ARouter.getInstance().build("/user/LoginPage"));
        // A new login page is prefilled with the phone that last logged in.
        assertEquals(phone, text(again, R.id.edt_login_phone));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheRefusal() {
        LoginActivity activity = open(ARouter.getInstance().build("/user/LoginPage"));
        click(activity, R.id.btn_login);
        // The phone is checked before the password, and both checks run before any request.
        assertEquals(string(R.string.user_input_phone_hint), toast());
        type(activity, R.id.edt_login_phone, "13800000001");
        click(activity, R.id.btn_login);
        assertEquals(string(R.string.user_input_password_hint), toast());

        // 13800000001 is an account on the server that logs in with 123456 in UserInfoTest, so a
        // wrong password gets the server's refusal.
        type(activity, R.id.edt_login_password, "wrong-password");
        click(activity, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertNull(loginUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerSendsTheCaptchaThenLogsIn() {
        String phone = newPhone();
        Activity activity = open(ARouter.getInstance().build("/user/RegisterPage"));
        // The register route opens its own activity, which shows the register form.
        assertTrue(activity instanceof RegisterActivity);
        assertTrue(isVisible(activity, R.id.layout_register));

        type(activity, R.id.edt_register_phone, phone);
        click(activity, R.id.btn_send_captcha);
        waitFor(() -> captchaSent(activity));
        // While counting down, the button shows the seconds left followed by s, for example 60s.
        assertTrue(text(activity, R.id.btn_send_captcha).matches("\\d+s"));
        type(activity, R.id.edt_register_password, "123456");
        type(activity, R.id.edt_register_captcha, captcha(phone));

        click(activity, R.id.btn_register);
        // With every field filled, the unticked agreement box is the only thing that stops the
        // request.
        assertEquals("请先阅读并同意《用户使用协议》与《隐私权条款》", toast());
        click(activity, R.id.cb_protocol);
        click(activity, R.id.btn_register);
        waitFor(activity::isFinishing);
        assertEquals(phone, loginUser().phone);
    }

    @Test
    public void registerChecksInOrderAndShowsRefusals() {
        String registered = newPhone();
        register(registered);
        LoginActivity activity = open(ARouter.getInstance().build("/user/LoginPage"));
        click(activity, R.id.rbtn_register);
        assertTrue(isVisible(activity, R.id.layout_register));
        // The agreement is ticked up front, so only the field checks below can answer the clicks.
        click(activity, R.id.cb_protocol);

        click(activity, R.id.btn_register);
        assertEquals(string(R.string.user_input_phone_hint), toast());
        type(activity, R.id.edt_register_phone, newPhone());
        click(activity, R.id.btn_register);
        assertEquals(string(R.string.user_input_password_hint), toast());
        // Five characters fail the length check and six pass it.
        type(activity, R.id.edt_register_password, "12345");
        click(activity, R.id.btn_register);
        assertEquals(string(R.string.user_password_length_error), toast());
        type(activity, R.id.edt_register_password, "123456");
        click(activity, R.id.btn_register);
        assertEquals(string(R.string.user_input_captcha_hint), toast());

        // a captcha that was never sent
        type(activity, R.id.edt_register_captcha, "000000");
        click(activity, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(loginUser());

        // the stand-in refuses a captcha for a registered phone; no countdown starts
        type(activity, R.id.edt_register_phone, registered);
        click(activity, R.id.btn_send_captcha);
        waitFor(() -> "该手机号已注册".equals(toast()));
        assertFalse(captchaSent(activity));
        // After the refusal the button is back to its default label.
        assertEquals(string(R.string.user_send_captcha), text(activity, R.id.btn_send_captcha));
    }

    @Test
    public void loginWithMessageFromTheLoginPage() {
        String phone = newPhone();
        register(phone);
        LoginActivity login = open(ARouter.getInstance().build("/user/LoginPage"));
        click(login, R.id.btn_login_with_message);
        // The SMS-login page is started by the login page and read from the application's
        // started-activity queue.
        LoginWithMsgActivity activity = start(nextStarted());

        type(activity, R.id.edt_phone, phone);
        click(activity, R.id.btn_login);
        // The captcha field is checked before any request is made.
        assertEquals(string(R.string.user_input_captcha_hint), toast());
        click(activity, R.id.btn_send_captcha);
        waitFor(() -> captchaSent(activity));
        type(activity, R.id.edt_captcha, captcha(phone));
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertEquals(phone, loginUser().phone);
    }

    @Test
    public void resetPasswordFromTheLoginPage() {
        String phone = newPhone();
        register(phone);
        LoginActivity login = open(ARouter.getInstance().build("/user/LoginPage"));
        click(login, R.id.btn_forgot_password);
        ResetPasswordActivity activity = start(nextStarted());

        type(activity, R.id.edt_phone, phone);
        click(activity, R.id.btn_send_captcha);
        waitFor(() -> captchaSent(activity));
        type(activity, R.id.edt_password, "654321");
        // A code the server never sent, so it refuses the reset and the page stays open.
        type(activity, R.id.edt_captcha, "000000");
        click(activity, R.id.btn_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());

        type(activity, R.id.edt_captcha, captcha(phone));
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // The success toast comes once the page has closed.
        assertEquals(string(R.string.user_reset_password_success), toast());
        // Logging in with the new password shows that the reset reached the server.
        login(phone, "654321");
    }
}
