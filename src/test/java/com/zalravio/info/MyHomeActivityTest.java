/*
 * Drives the my-home page under Robolectric against the stub server, and each test starts from
 * BrowseTestSupport.freshApp. The delete test registers its own user and publishes two circle
 * posts through InfoApi. It then opens the page by route and waits until the list and its
 * CircleListViewModel have stopped loading. Next it taps the older post's arrow and the single
 * choice in the dialog that opens, and expects only the newer post to remain. The logout test
 * fires the login-user event and expects the open activity to finish.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.titles;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.viewModel.LoadStatusSpec;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.circle.CircleListViewModel;
import com.zalravio.info.myHome.MyHomeActivity;
import com.zalravio.model.dto.user.RegisterDTO;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * My home (/info/MyHomePage): the user's own circle posts, one of which is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHomeActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    /**
     * Publishes through the API rather than the UI. Title and content get the same text, so the
     * list row's title can be matched on that text. blockingGet makes the post exist before the
     * page opens, and any retcode other than 0 fails the test.
     */
    private static void post(LoginUser user, String content) {
        Map<String, Object> body = new HashMap<>();
        body.put("title", content);
        body.put("content", content);
        body.put("species_name", "新鲜事");
        assertEquals(0, app().getRetrofitManager().getApi(InfoApi.class)
                .publishCircle(new ApiRequest<>(user.token, body)).blockingGet().response.retcode);
    }

    /** a user of its own, registered on the stand-in, so that the page lists just this test's posts */
    private static LoginUser newUser() {
        // Builds "137" plus the low eight digits of nanoTime, zero-padded by %08d. For example,
        // nanoTime 12345678901234 gives 12345678901234 % 100000000 = 78901234, so the phone is
        // 13778901234, eleven digits in all.
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        UserApi api = app().getRetrofitManager().getApi(UserApi.class);
        SendCaptchaDTO.Request send = new SendCaptchaDTO.Request();
        send.phone = phone;
        send.type = SendCaptchaDTO.TYPE_REGISTER;
        // A register captcha has to be requested first. Its value is read back from
        // StubServer.lastCaptcha for the same phone, not from this response.
        api.sendCaptcha(new ApiRequest<>(send)).blockingGet();
        RegisterDTO.Request register = new RegisterDTO.Request();
        register.phone = phone;
        register.password = "123456";
        register.captcha = StubServer.ensureStarted().lastCaptcha(phone);
        assertEquals(0, api.register(new ApiRequest<>(register)).blockingGet().response.retcode);
        // Logs in with the phone and password just registered, so the app's current user is this
        // new user.
        return login(phone, "123456");
    }

    @Test
    public void listsOwnPostsAndDeletesTheTappedOne() {
        LoginUser user = newUser();
        // The nanoTime suffixes keep both titles distinct from each other and from posts left by
        // earlier runs. older is published first.
        String older = "旧帖 " + System.nanoTime();
        String newer = "新帖 " + System.nanoTime();
        post(user, older);
        post(user, newer);

        MyHomeActivity activity = open(ARouter.getInstance().build("/info/MyHomePage"));
        RecyclerView list = activity.findViewById(R.id.rv_circle);
        // Waits until both new posts show and the post 今天食堂出新菜了 does not.
        waitShows(list, asList(newer, older), asList("今天食堂出新菜了"));
        // settled: no page load running and no more pages
        Fragment posts = activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // The view model is fetched for the fragment in layout_container. That gives the same
        // instance the fragment observes, so its LiveData reflects the list's paging state.
        CircleListViewModel model = ViewModelProviders.of(posts).get(CircleListViewModel.class);
        // Waits until hasMoreData is false and the load status exists and is not 1. This keeps a
        // late page load from adding rows back after the delete.
        waitFor(() -> Boolean.FALSE.equals(model.hasMoreData().getValue())
                && model.getLoadStatusSpec().getValue() != null
                && LoadStatusSpec.getStatus(model.getLoadStatusSpec().getValue()) != 1);
        // older was published before newer, so it must sit below the first row.
        int row = titles(list).indexOf(older);
        assertTrue(row > 0);

        // A view holder exists only once RecyclerView has laid out that position, so the test
        // waits before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        View more = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_up_arrow);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        // The dialog is taken as the first child fragment of the posts fragment. Its list must
        // hold exactly one choice, and tapping that choice deletes the post.
        SelectItemDialog dialog = (SelectItemDialog) posts.getChildFragmentManager().getFragments().get(0);
        RecyclerView choices = dialog.getView().findViewById(R.id.rv_item);
        waitFor(() -> choices.getChildCount() == 1);
        click(choices.getChildAt(0));

        // After the delete the newer post still shows and the older one is gone.
        waitShows(list, asList(newer), asList(older));
    }

    @Test
    public void closesWhenTheUserLogsOut() {
        // A fixed account is enough here because the page's content is not checked.
        login("13800000001", "123456");
        MyHomeActivity activity = open(ARouter.getInstance().build("/info/MyHomePage"));
        app().getEventManager().getLoginUserEvent().logout();
        // idle runs the main looper so the page handles the logout before isFinishing is read.
        idle();
        assertTrue(activity.isFinishing());
    }
}
