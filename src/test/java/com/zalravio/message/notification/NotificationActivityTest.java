/*
 * Drives the notification list under Robolectric against StubServer. One account comments on an
 * item owned by another, the owner opens the notification page from the main page, and the test
 * taps the row's item area, avatar and reply button in turn, checking each started intent and
 * finally that the server stored the reply. A second test checks that a logout event closes the
 * page. The helpers find a row by its comment text, lay the list out so the row's views exist, and
 * read replies back through CommentApi.
 */
package com.zalravio.message.notification;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.comment;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.signIn;
import static com.zalravio.testing.Screens.start;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.infoDetail.InfoDetailActivity;
import com.zalravio.message.R;
import com.zalravio.message.reply.ReplyDialogFragment;
import com.zalravio.model.dto.comment.GetInfoCommentDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.CommentApi;
import com.zalravio.model.vo.Comment;
import com.zalravio.model.vo.Notification;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.testing.FreshApp;
import com.zalravio.user.userInfo.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the server up and a new App in place of
        // the previous test's.
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void commentOnMyItemShowsOpensItsItemAndCommenterAndGetsAReply() {
        // System.nanoTime() makes the comment text unique, so position() and replies() match only
        // this run's comment even if item 4 already holds comments from earlier runs.
        String text = "能送到宿舍吗？" + System.nanoTime();
        // signIn hands back the commenter's LoginUser, whose userId is checked against the avatar
        // intent later; the login that follows makes the item owner the app's current user.
        LoginUser commenter = signIn("13800000002", "123456");
        comment(commenter, 4, text);   // item 4 (bike for rent) is 13800000001's
        login("13800000001", "123456");

        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        click(main.findViewById(com.zalravio.personal.R.id.layout_notification));
        NotificationActivity page = start(nextStarted(main));
        RecyclerView list = page.findViewById(R.id.rv_notification);
        // The list fills asynchronously, so the test polls until a row with this text exists and
        // only then reads its index.
        waitFor(() -> position(list, text) >= 0);
        int position = position(list, text);
        Notification notification = (Notification) ((NotificationAdapter) list.getAdapter()).getItem(position);
        assertEquals("小红", notification.nick);

        // The item area must start InfoDetailActivity with id 4 and the notification's own
        // infoType; the default of 0 makes a missing id extra fail the check.
        click(child(list, position, R.id.layout_info));
        Intent detail = nextStarted(page);
        assertStarted(InfoDetailActivity.class, detail);
        assertEquals(4L, detail.getLongExtra("infoID", 0));
        assertEquals(notification.infoType, detail.getStringExtra("infoType"));

        click(child(list, position, R.id.img_head));
        Intent user = nextStarted(page);
        assertStarted(UserInfoActivity.class, user);
        assertEquals(commenter.userId, ((BaseUserInfo) user.getParcelableExtra("userInfo")).userId);

        // The reply button adds a ReplyDialogFragment tagged with its simple class name, and its
        // hint names the commenter.
        click(child(list, position, R.id.tv_reply));
        ReplyDialogFragment reply = (ReplyDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(ReplyDialogFragment.class.getSimpleName());
        EditText input = reply.getView().findViewById(R.id.edt_comment);
        assertEquals("回复 小红：", input.getHint().toString());
        // An empty reply is refused with a toast, so the later wait for the dialog to disappear
        // shows that the second, non-empty submit went through.
        click(reply.getView().findViewById(R.id.btn_comment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        input.setText("可以送到");
        click(reply.getView().findViewById(R.id.btn_comment));
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(ReplyDialogFragment.class.getSimpleName()) == null);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // replies() joins every reply of the matching comment with newlines, so contains() finds
        // this reply among any others; the expected text is the hint prefix plus the typed words.
        assertTrue(replies(4, text).contains("回复 小红：可以送到"));
    }

    @Test
    public void logoutClosesThePage() {
        login("13800000001", "123456");
        NotificationActivity page = open(ARouter.getInstance().build("/message/NotificationPage"));
        // Logout goes through the event manager rather than the UI; the page must finish in
        // response, and the current user must then be null.
        app().getEventManager().getLoginUserEvent().logout();
        waitFor(page::isFinishing);
        assertNull(app().getEventManager().getLoginUserEvent().getLoginUser());
    }

    /**
     * Returns the first adapter index whose notification comment equals the text, or -1. It reads
     * adapter data rather than views, so it works before any layout.
     */
    private static int position(RecyclerView list, String comment) {
        List<?> data = ((NotificationAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (comment.equals(((Notification) data.get(i)).comment)) return i;
        }
        return -1;
    }

    /** a view of the row at position, laid out like the user sees it */
    private static View child(RecyclerView list, int position, int id) {
        // Scrolling, then measuring and laying out at a fixed 1080x1920, makes RecyclerView bind a
        // holder for this position; without a layout pass, findViewHolderForAdapterPosition finds
        // nothing.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static CommentApi api() {
        return app().getRetrofitManager().getApi(CommentApi.class);
    }

    /** the replies the stand-in keeps for the comment with this text */
    private static String replies(long infoId, String comment) {
        GetInfoCommentDTO.Request request = new GetInfoCommentDTO.Request();
        request.info_id = infoId;
        request.page = 1;
        // Only the first page of up to 100 comments is searched.
        request.one_page_num = 100;
        StringBuilder all = new StringBuilder();
        for (Comment c : api().getInfoComment(new ApiRequest<>(request)).blockingGet().body.datas) {
            // A null replyList means the comment has no replies, so it is skipped.
            if (comment.equals(c.comment) && c.replyList != null) {
                for (Comment.Reply r : c.replyList) all.append(r.reply).append('\n');
            }
        }
        return all.toString();
    }
}
