/*
 * Opens another user's profile page with a BaseUserInfo extra and checks what it shows once the
 * server's copy of that user has loaded. The chat button sends a logged-out user to the login page
 * and a logged-in one to chat. The chat button is hidden on the user's own profile and for a user
 * who refuses messages. The report page needs the same extra. After a report it closes with a
 * toast and starts the success page.
 */
package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static com.zalravio.user.UserTestSupport.app;
import static com.zalravio.user.UserTestSupport.click;
import static com.zalravio.user.UserTestSupport.isVisible;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.user.UserTestSupport.nextStarted;
import static com.zalravio.user.UserTestSupport.open;
import static com.zalravio.user.UserTestSupport.start;
import static com.zalravio.user.UserTestSupport.text;
import static com.zalravio.user.UserTestSupport.toast;
import static com.zalravio.user.UserTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.gridlayout.widget.GridLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.testing.FreshApp;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.login.LoginActivity;
import com.zalravio.user.report.ReportSuccessActivity;
import com.zalravio.user.report.ReportUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Another user's profile page (/user/UserInfoPage) and reporting a user (/user/ReportUserPage).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Before
    public void setUp() {
        FreshApp.use();
        StubServer.ensureStarted();
    }

    /** the extra the app passes: a seed user of the stand-in */
    private static BaseUserInfo userInfo(long userId, String nick) {
        BaseUserInfo info = new BaseUserInfo();
        info.userId = userId;
        info.nickName = nick;
        info.school = "示例大学 主校区";
        return info;
    }

    private static Activity openProfile(BaseUserInfo info) {
        // The page reads the user from the parcelable extra under the key userInfo.
        return open(ARouter.getInstance().build("/user/UserInfoPage").withParcelable("userInfo", info));
    }

    @Test
    public void profileShowsTheUserAndLeadsToChatAndReport() {
        Activity activity = openProfile(userInfo(2, "小红"));
        // The nickname comes straight from the extra. The signature is loaded from the server, so
        // the test waits for it.
        assertEquals("小红", text(activity, R.id.tv_nick));
        waitFor(() -> "好好学习".equals(text(activity, R.id.tv_sign)));
        // The school shown is the server's, replacing the one in the extra.
        assertEquals("滨海理工学院 滨海校区", text(activity, R.id.tv_school));
        assertEquals("在读", text(activity, R.id.tv_status));
        assertEquals("女", text(activity, R.id.tv_gender));
        assertEquals("硕士", text(activity, R.id.tv_education));
        assertTrue(isVisible(activity, R.id.btn_chat));

        // logged out, chat opens the login page instead
        click(activity, R.id.btn_chat);
        // Logged out, the chat button starts the login page instead.
        assertEquals(LoginActivity.class.getName(),
                nextStarted().getComponent().getClassName());

        newLoggedInUser();
        click(activity, R.id.btn_chat);
        Intent chat = nextStarted();
        // The chat page gets the profile user's nickname as its title.
        assertEquals("小红", chat.getStringExtra("chatTitle"));

        // the "more" button (a numeric id in the code) opens the menu; its one item reports
        click(activity, 2131427446);
        // The menu is a popup window whose content view is a ListView, and position 0 is its
        // report item.
        ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Intent report = nextStarted();
        assertEquals(ReportUserActivity.class.getName(), report.getComponent().getClassName());
        // The report page receives the same user that the profile was opened with.
        assertEquals(2, ((BaseUserInfo) report.getParcelableExtra("userInfo")).userId);

        click(activity, 2131427445);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatIsHiddenOnOwnProfileAndForUsersWhoRefuseMessages() {
        Activity refusing = openProfile(userInfo(3, "阿强"));
        // This text appears only after the server data for user 3 has loaded, so the chat button
        // is checked after that load.
        waitFor(() -> text(refusing, R.id.tv_school).contains("东校区"));
        assertFalse(isVisible(refusing, R.id.btn_chat));

        // 13800000001 is an existing account on the server, the same one as user id 1 shown below.
        LoginUser me = login("13800000001", "123456");
        Activity own = openProfile(userInfo(me.userId, me.nickName));
        // Waiting for the loaded school makes sure the button is checked after the page knows this
        // is the user's own profile.
        waitFor(() -> "示例大学 主校区".equals(text(own, R.id.tv_school)));
        assertFalse(isVisible(own, R.id.btn_chat));
    }

    @Test
    public void reportAUserThenTheSuccessPage() {
        newLoggedInUser();
        // without the user to report the page closes
        assertTrue(open(ARouter.getInstance().build("/user/ReportUserPage")).isFinishing());
        Activity activity = open(ARouter.getInstance().build("/user/ReportUserPage")
                .withParcelable("userInfo", userInfo(1, "小明")));
        assertEquals("小明", text(activity, R.id.tv_nick_blue));
        assertEquals("示例大学 主校区", text(activity, R.id.tv_school));

        click(activity, R.id.btn_report);
        // A report with no reason ticked and no text is refused before any request.
        assertEquals("请至少选择或填写一项举报内容", toast());
        GridLayout reasons = activity.findViewById(R.id.layout_check);
        ((CheckBox) reasons.getChildAt(1)).setChecked(true);
        type(activity, R.id.edt_other, "反复发广告");
        click(activity, R.id.btn_report);
        waitFor(activity::isFinishing);
        assertEquals("举报成功", toast());

        // After the report the page starts the success page, taken from the started-activity
        // queue.
        Activity success = start(nextStarted());
        assertTrue(success instanceof ReportSuccessActivity);
        click(success, R.id.btn_back);
        assertTrue(success.isFinishing());
    }

}
