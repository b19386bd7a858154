/*
 * Checks the "my" tab of the main page in both login states, opening it through the main page's
 * route and tab button. For a logged-in user it must show the profile header and open each entry's
 * page; otherwise it shows the login button and sends entries to login. A second login as a newly
 * registered user, with the tab still open, checks that the header follows the current login and
 * drops the first user's school.
 */
package com.zalravio.personal.my;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.myCollect.MyCollectActivity;
import com.zalravio.info.myHome.MyHomeActivity;
import com.zalravio.info.myPublish.MyPublishActivity;
import com.zalravio.personal.R;
import com.zalravio.personal.feedback.FeedbackActivity;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.personal.setting.SettingActivity;
import com.zalravio.testing.FreshApp;
import com.zalravio.user.editInfo.EditInfoActivity;
import com.zalravio.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void loggedInUserSeesProfileEntriesOpenTheirPages() {
        // This account supplies the nickname and the school line expected below; the school line
        // is shown in tv_sign.
        login("13800000001", "123456");
        View my = openMyTab();
        // Logged in, the login button is GONE and the info block is VISIBLE; the logged-out test
        // checks the reverse.
        assertEquals(View.GONE, my.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_info).getVisibility());
        assertEquals("小明", ((TextView) my.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("示例大学 主校区", ((TextView) my.findViewById(R.id.tv_sign)).getText().toString());

        // The fragment's view context is the hosting MainActivity, so pages started from the
        // fragment are recorded on that activity's shadow.
        Activity main = (Activity) my.getContext();
        int[] entries = {R.id.tv_publish, R.id.tv_home, R.id.tv_collect, R.id.tv_setting, R.id.tv_feedback, R.id.imgBtn_edit};
        Class<?>[] pages = {MyPublishActivity.class, MyHomeActivity.class, MyCollectActivity.class,
                SettingActivity.class, FeedbackActivity.class, EditInfoActivity.class};
        // Entries and pages pair by index; asSubclass turns each Class<?> into the Class<? extends
        // Activity> that assertStarted takes.
        for (int i = 0; i < entries.length; i++) {
            click(my.findViewById(entries[i]));
            assertStarted(pages[i].asSubclass(Activity.class), nextStarted(main));
        }

        // Contact-us shows a dialog in place instead of starting a page, so the dialog is read
        // from ShadowDialog's latest one.
        click(my.findViewById(R.id.tv_contact_us));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("联系客服请加QQ群：100000001", ((TextView) alert.findViewById(R.id.tv_content)).getText().toString());

        // another user, who has chosen no school yet, sees no school of the one before
        LoginUser other = newLoggedInUser();
        // newLoggedInUser registers a fresh phone and logs it in while the tab stays open, so the
        // header must update from that login alone. The empty tv_sign shows that the previous
        // user's school was cleared, not kept.
        assertEquals(other.nickName, ((TextView) my.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("", ((TextView) my.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void loggedOutUserSeesLoginAndEntriesAskForLogin() {
        // With no login, the tab shows the login button and hides the info block.
        View my = openMyTab();
        assertEquals(View.VISIBLE, my.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.layout_info).getVisibility());

        // The login button starts login from the fragment's activity, while a protected entry such
        // as settings starts it from the Application, so the two starts are read from different
        // shadows. The last check shows that the settings page itself was never started.
        click(my.findViewById(R.id.btn_login));
        assertStarted(LoginActivity.class, nextStarted((Activity) my.getContext()));
        click(my.findViewById(R.id.tv_setting));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertStarted(LoginActivity.class, shadowOf(app()).getNextStartedActivity());
        assertTrue(shadowOf((Activity) my.getContext()).peekNextStartedActivity() == null);
    }

    /** the main page, as the app opens it, on its "my" tab */
    private static View openMyTab() {
        // The fragment is polled by tag because the tab switch may commit its transaction later on
        // the main looper.
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        click(main.findViewById(R.id.rbtn_my));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MyFragment.TAG) != null);
        return main.getSupportFragmentManager().findFragmentByTag(MyFragment.TAG).getView();
    }
}
