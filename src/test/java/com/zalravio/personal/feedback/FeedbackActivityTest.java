/*
 * Tests the feedback form. Submitting checks the content first and the phone second, and each
 * failure shows a toast while the page stays open. With both fields filled, the server stores the
 * feedback and the page closes. The second test breaks the user's token so the server refuses, and
 * expects the app to drop the login user while the page stays open.
 */
package com.zalravio.personal.feedback;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.personal.R;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void feedbackIsCheckedThenStoredAndThePageCloses() {
        login("13800000002", "123456");
        FeedbackActivity page = open(ARouter.getInstance().build("/main/FeedbackPage"));

        // With both fields empty, the content message comes first, which fixes the order of the
        // checks.
        click(page.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        click(page.findViewById(R.id.btn_submit));
        assertEquals("请输入您的电话号码，以便我们回访", ShadowToast.getTextOfLatestToast());
        // A failed check must not close the page.
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.edt_phone)).setText("13800000002");
        click(page.findViewById(R.id.btn_submit));
        // The submit call is asynchronous, so the test waits for the page to finish before reading
        // the success toast.
        waitFor(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageStaysOpenWhenTheServerRefuses() {
        login("13800000002", "123456");
        FeedbackActivity page = open(ARouter.getInstance().build("/main/FeedbackPage"));
        // the stand-in no longer knows this token
        app().getEventManager().getLoginUserEvent().getLoginUser().token = "expired";

        ((EditText) page.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13800000002");
        click(page.findViewById(R.id.btn_submit));
        // A refused token makes the app clear the current user; the test waits for that, and
        // idle() then runs any work still queued on the main thread before the page and toast are
        // checked.
        waitFor(() -> app().getEventManager().getLoginUserEvent().getLoginUser() == null);
        idle();
        assertFalse(page.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录"));
    }
}
