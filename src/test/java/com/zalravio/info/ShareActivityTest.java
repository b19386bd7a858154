/*
 * Tests the share home page and a share type's list, each after BrowseTestSupport.freshApp. The
 * home test waits for the beg-share preview and the share list, then taps the first of five type
 * buttons. It checks that the started intent carries that type as a Classify parcelable. The list
 * test opens one type directly and publishes a new share of that type through InfoApi. It then
 * sends the publish-success broadcast and expects the list to show the new share.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.signIn;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.share.ShareActivity;
import com.zalravio.info.share.ShareTypeListActivity;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.vo.Classify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The share home page (/info/SharePage) and a share type's list (/share/infoListPage).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void homeShowsTypesBegSharesAndShares() {
        ShareActivity activity = open(ARouter.getInstance().build("/info/SharePage"));
        // The preview must show the beg-share item and leave out the beg-buy one.
        waitShows(activity.findViewById(R.id.rv_beg_share), asList("求分享英语四级资料"), asList("求购二手自行车"));
        waitShows(activity.findViewById(R.id.rv_info), asList("分享考研复习资料", "高数课件分享"), asList());

        RecyclerView types = activity.findViewById(R.id.rv_type);
        // The type list fills asynchronously, so the test waits for its five rows before reading
        // the first.
        waitFor(() -> types.getChildCount() == 5);
        TextView first = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_type);
        assertEquals("课件", first.getText().toString());
        click(first);
        Intent intent = nextStarted(activity);
        // The type travels as a Classify parcelable under EXTRA_DEFAULT_MODEL, and its name is
        // what is compared.
        assertEquals("课件", ((Classify) intent.getParcelableExtra(ShareTypeListActivity.EXTRA_DEFAULT_MODEL)).name);
    }

    @Test
    public void typeListShowsItsTypeAndReloadsAfterAPublish() {
        Classify type = new Classify(3001, "课件");
        ShareTypeListActivity activity = open(ARouter.getInstance().build("/share/infoListPage")
                .withParcelable(ShareTypeListActivity.EXTRA_DEFAULT_MODEL, type));
        // The page title joins 分享- with the type's name from the parcelable.
        assertEquals("分享-课件", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitShows(activity.findViewById(R.id.rv_info), asList("高数课件分享"), asList("分享考研复习资料"));

        // nanoTime keeps the title unique across runs, so the wait below can only match this
        // share.
        String title = "线代课件 " + System.nanoTime();
        Map<String, Object> share = new HashMap<>();
        share.put("title", title);
        share.put("description", "第一章到第五章");
        share.put("share_type", "课件");
        // signIn supplies another fixed account's token for the publish call.
        String token = signIn("13800000003", "123456").token;
        assertEquals(0, app().getRetrofitManager().getApi(InfoApi.class)
                .publishShare(new ApiRequest<>(token, share)).blockingGet().response.retcode);
        // Sends the broadcast with action action_publish_success. The list must then show the new
        // share next to 高数课件分享 and still leave out 分享考研复习资料.
        app().sendBroadcast(new Intent("action_publish_success"));
        waitShows(activity.findViewById(R.id.rv_info), asList(title, "高数课件分享"), asList("分享考研复习资料"));
    }
}
