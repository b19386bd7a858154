/*
 * Drives the main page under Robolectric against the StubServer backend. It opens the page by its
 * ARouter route as the app does, switches the bottom tabs and checks that only the chosen tab
 * fragment is visible, and compares the unread badges with what the server reports for the same
 * token. It also waits for the update dialog raised by the version check. A logged-out run checks
 * that the badges stay hidden and that the entries lead to login instead, and a plain check pins
 * how MainViewModel orders version strings.
 */
package com.zalravio.personal.main;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.comment;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.signIn;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.circle.CircleFragment;
import com.zalravio.info.publishType.PublishTypeFragment;
import com.zalravio.message.notification.NotificationActivity;
import com.zalravio.message.system.SystemMessageActivity;
import com.zalravio.model.dto.comment.GetUnreadCountDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.personal.R;
import com.zalravio.personal.home.HomeFragment;
import com.zalravio.personal.my.MyFragment;
import com.zalravio.personal.updateDialog.UpdateDialog;
import com.zalravio.testing.FreshApp;
import com.zalravio.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test so that no activity starts before FreshApp.use has pointed the library
     * statics at this test's Application.
     */
    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void tabsSwitchCountsShowAndNewerVersionOpensUpdateDialog() {
        // signIn does not hand the commenter to the app, so the only user the page sees is the one
        // logged in next, and this comment gives the badge below something to count.
        comment(signIn("13800000002", "123456"), 1, "还在吗？");  // item 1 is 13800000001's
        LoginUser me = login("13800000001", "123456");

        // open navigates from the Application and then builds the activity from the started
        // intent, so the page is created from the same route a real launch would use.
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        FragmentManager fm = main.getSupportFragmentManager();
        // Home is the tab shown on first open; the loop then visits the other three tabs and
        // returns to home, checking each click against the tag at the same index.
        assertShown(fm, HomeFragment.TAG);
        int[] tabs = {R.id.rbtn_circle, R.id.rbtn_publish, R.id.rbtn_my, R.id.rbtn_home};
        String[] tags = {CircleFragment.TAG, PublishTypeFragment.TAG, MyFragment.TAG, HomeFragment.TAG};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertShown(fm, tags[i]);
        }

        // the entries show the server's unread counts
        GetUnreadCountDTO.Response count = api().getUnreadCount(new ApiRequest<>(me.token, new Object()))
                .blockingGet().body;
        // The expected counts come from a direct API call with the same token, not from fixed
        // numbers, and the badge is polled because the page fills it after its own request
        // returns.
        TextView notificationCount = main.findViewById(R.id.tv_notification_count);
        waitFor(() -> notificationCount.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(count.notificationCount), notificationCount.getText().toString());
        TextView systemCount = main.findViewById(R.id.tv_system_count);
        // The system badge is only checked for visibility: it must show when systemCount is
        // positive and stay hidden when it is zero.
        assertEquals(count.systemCount > 0, systemCount.getVisibility() == View.VISIBLE);

        // the stand-in's 1.0.1 is newer than the installed 1.0
        waitFor(() -> fm.findFragmentByTag(MainActivity.TAG_UPDATE_DIALOG) != null);
        // The title is the version info's title followed by its versionName in parentheses, the
        // same pattern the forced case in UpdateDialogTest checks with 2.0.
        UpdateDialog dialog = (UpdateDialog) fm.findFragmentByTag(MainActivity.TAG_UPDATE_DIALOG);
        assertEquals("发现新版本(1.0.1)", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());

        // Logged in, each entry opens its page directly; nextStarted consumes the intent it
        // returns, so the second assertion sees only the system-message start.
        click(main.findViewById(R.id.layout_notification));
        assertStarted(NotificationActivity.class, nextStarted(main));
        click(main.findViewById(R.id.layout_system_message));
        assertStarted(SystemMessageActivity.class, nextStarted(main));
    }

    @Test
    public void loggedOutEntriesHideCountsAndAskForLogin() {
        // No login happens here, so both badges must be GONE, not merely INVISIBLE.
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_notification_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_system_count).getVisibility());

        // The login page is started from the Application, not from the main activity, so the wait
        // reads the application's shadow; the main page must stay open underneath.
        click(main.findViewById(R.id.layout_notification));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertStarted(LoginActivity.class, shadowOf(app()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void versionsCompareByNumberedParts() {
        // Parts compare as numbers, not text: 1.10 is newer than 1.9 because 10 > 9, although a
        // string comparison would put 1.10 first.
        assertTrue(MainViewModel.compareVersion("1.0.1", "1.0") > 0);
        assertTrue(MainViewModel.compareVersion("1.10", "1.9") > 0);
        assertTrue(MainViewModel.compareVersion("1.9", "1.10") < 0);
        // A missing part counts as zero, so 1.0.0 equals 1.0; 2.1-beta also equals 2.1, and an
        // empty or null version ranks below 1.0.
        assertEquals(0, MainViewModel.compareVersion("1.0.0", "1.0"));
        assertEquals(0, MainViewModel.compareVersion("2.1-beta", "2.1"));
        assertTrue(MainViewModel.compareVersion("", "1.0") < 0);
        assertTrue(MainViewModel.compareVersion("1.0", null) > 0);
    }

    /**
     * After waiting for the wanted fragment, each tab fragment added so far must be hidden unless
     * it is the wanted one, and tabs never opened (null) are skipped. The tag is the assertion
     * message, so a failure names the wrong tab, and the final check requires the wanted
     * fragment's view to exist.
     */
    private static void assertShown(FragmentManager fm, String tag) {
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        for (String other : new String[]{HomeFragment.TAG, CircleFragment.TAG, PublishTypeFragment.TAG, MyFragment.TAG}) {
            Fragment fragment = fm.findFragmentByTag(other);
            if (fragment != null) assertEquals(other, tag.equals(other), !fragment.isHidden());
        }
        assertNotNull(fm.findFragmentByTag(tag).getView());
    }

    /**
     * Builds CommentApi from the app's own RetrofitManager, so the counts are read from the same
     * server that the page queries.
     */
    private static CommentApi api() {
        return app().getRetrofitManager().getApi(CommentApi.class);
    }
}
