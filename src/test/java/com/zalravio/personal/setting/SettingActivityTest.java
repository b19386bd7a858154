/*
 * Exercises the settings page for a logged-in user: the masked phone, the entries that open other
 * pages, cache clearing, logout and the two switches. The notification switch is checked against
 * PushUtils' per-user flag and the push event. The chat switch is checked against the server, by
 * re-reading the profile through UserApi after each tap. Switches are driven with synthetic touch
 * events, and each asynchronous result is polled with waitFor.
 */
package com.zalravio.personal.setting;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.message.utils.PushUtils;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.UserApi;
import com.zalravio.personal.R;
import com.zalravio.personal.aboutUs.AboutUsActivity;
import com.zalravio.testing.FreshApp;
import com.zalravio.user.changePhone.ChangePhoneActivity;
import com.zalravio.user.resetPassword.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void settingsShowPhoneOpenEntriesClearCacheAndLogOut() {
        login("13800000001", "123456");
        SettingActivity page = open(ARouter.getInstance().build("/main/SettingPage"));
        // The phone keeps its first three and last four digits and masks the middle four:
        // 13800000001 is shown as 138****0001.
        assertEquals("138****0001", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());

        int[] entries = {R.id.layout_phone, R.id.layout_change_password, R.id.layout_about};
        Class<?>[] pages = {ChangePhoneActivity.class, ResetPasswordActivity.class, AboutUsActivity.class};
        // Entries and pages pair by index, and each click must start the matching page from the
        // settings activity.
        for (int i = 0; i < entries.length; i++) {
            click(page.findViewById(entries[i]));
            assertStarted(pages[i].asSubclass(android.app.Activity.class), nextStarted(page));
        }

        // Clearing the cache reports success only through a toast, so the test polls the latest
        // toast text.
        click(page.findViewById(R.id.layout_clear));
        waitFor(() -> "缓存清除成功".equals(ShadowToast.getTextOfLatestToast()));

        // Logout must clear the login user held by the app's event manager and close the page;
        // click idles the main looper, so both can be checked at once.
        click(page.findViewById(R.id.btn_logout));
        assertNull(app().getEventManager().getLoginUserEvent().getLoginUser());
        assertTrue(page.isFinishing());
    }

    @Test
    public void notificationSwitchIsKeptPerUserAndChatSwitchGoesToServer() {
        LoginUser me = login("13800000003", "123456");   // disturbed "1": chat off
        SettingActivity page = open(ARouter.getInstance().build("/main/SettingPage"));
        // Before any tap, notifications are on for this user.
        assertTrue(PushUtils.isEnableNotification(app(), me.userId));

        // Turning the switch off must change only this user's flag: userId + 1 plays another user
        // and stays enabled, while the push event's global flag follows the tap.
        tap(page.findViewById(R.id.toggle_notice));
        assertFalse(PushUtils.isEnableNotification(app(), me.userId));
        assertTrue(PushUtils.isEnableNotification(app(), me.userId + 1));
        assertFalse(app().getJPushEvent().isEnableNotification());

        // the profile has loaded, so the switch shows the server's state (off)
        SettingViewModel viewModel = ViewModelProviders.of(page).get(SettingViewModel.class);
        // getEnableMessage reflects the server only once the profile has loaded, so the test waits
        // for getUserInfo first.
        waitFor(() -> viewModel.getUserInfo().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getEnableMessage().getValue());
        // Each tap flips the server's disturbed field, polled through disturbed(): the first
        // writes "0" and the second restores "1", leaving the account as it started.
        tap(page.findViewById(R.id.toggle_message));
        waitFor(() -> "0".equals(disturbed(me)));
        tap(page.findViewById(R.id.toggle_message));
        waitFor(() -> "1".equals(disturbed(me)));
    }

    /**
     * Queries the profile with the user's own token; a null disturbed becomes "", so the waits can
     * compare strings without a null check.
     */
    private static String disturbed(LoginUser user) {
        QueryPersonalInfoDTO.Request request = new QueryPersonalInfoDTO.Request();
        request.user_id = user.userId;
        QueryPersonalInfoDTO.Response response = app().getRetrofitManager().getApi(UserApi.class)
                .queryPersonalInfo(new ApiRequest<>(user.token, request)).blockingGet().body;
        return response.disturbed == null ? "" : response.disturbed;
    }

    /** a tap on the switch, which reacts to touches rather than clicks */
    private static void tap(View view) {
        // Both events share the down time now, and the up event comes 50 ms later at the view's
        // centre. idle then runs the work the switch queued on the main looper.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
