/*
 * Drives the collection list screen with Robolectric. A first user publishes an item through
 * StubApi and a second user collects it. The route is then opened and the screen is built from the
 * start intent the router recorded. The test checks the shown row, the detail intent a tap starts,
 * the delete-mode toggle with its toast, and that a right swipe removes both the row and the
 * server-side collection record. The helpers read rows from the adapter's data, consume started
 * intents, fake a finger swipe and query the server's collections.
 */
package com.zalravio.info.myCollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalravio.common.App;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.model.vo.Collect;
import com.zalravio.testing.FreshApp;
import com.zalravio.testing.Screens;
import com.zalravio.testing.StubApi;
import com.zalravio.testing.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** My collect (/info/MyCollectPage) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    /**
     * Shared prefix of every info endpoint path passed to StubApi.
     */
    private static final String I = "/runningman/info/";

    private App app;
    /**
     * Set only once a test builds the screen, so tearDown checks it for null and a test that fails
     * earlier skips the lifecycle calls.
     */
    private ActivityController<MyCollectActivity> controller;

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle so this activity is destroyed before the next test builds
        // its own.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** One's collections; a tap opens the item; in delete mode a swipe un-collects it at the stand-in. */
    @Test
    public void collectionsOpenAndSwipeAway() {
        LoginUser owner = Screens.login("13800000001", "123456");
        // The nanoTime suffix gives each run a title no other item shares, so lookups by title on
        // screen and on the server match only this item.
        String title = "拼车" + System.nanoTime();
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("description", "周六去机场");
        // Returns the new item's id, which the collection record, the detail intent check and the
        // final server check all key on.
        long id = StubApi.publish(owner.token, I + "submit_general", I + "get_general_info_list", item);
        LoginUser viewer = Screens.login("13800000002", "123456");
        JsonObject collect = new JsonObject();
        collect.addProperty("info_id", id);
        collect.addProperty("info_type", "GENERAL");
        collect.addProperty("info_title", title);
        // The second user collects the first user's item, and the list opened next must show it.
        StubApi.post(I + "submit_collection_info", viewer.token, collect);

        ARouter.getInstance().build("/info/MyCollectPage").navigation(app);
        // The route only records a start intent. nextStarted consumes it, and the activity is
        // built from that intent so its component and extras are the ones the router produced.
        controller = Robolectric.buildActivity(MyCollectActivity.class, nextStarted(MyCollectActivity.class.getName())).setup();
        MyCollectActivity a = controller.get();
        // The list fills asynchronously, so poll until the row is bound before reading its title.
        TestUtil.waitFor(() -> row(a, title) != null);
        assertEquals(title, ((TextView) row(a, title).findViewById(R.id.tv_title)).getText().toString());

        Screens.click(row(a, title));
        // The tap only records the detail start. The intent is consumed here and checked for its
        // id and type extras, without launching the detail screen.
        Intent detail = nextStarted("com.zalravio.info.infoDetail.InfoDetailActivity");
        assertEquals(id, detail.getLongExtra("infoID", 0));
        assertEquals("GENERAL", detail.getStringExtra("infoType"));

        Button delete = a.findViewById(R.id.btn_delete);
        // The first tap enters delete mode: the button changes its label and a toast hints at
        // swiping right to un-collect.
        Screens.click(delete);
        assertEquals("完成", delete.getText().toString());
        assertEquals("右滑取消收藏", ShadowToast.getTextOfLatestToast());

        swipeRight(a.mRvInfo, row(a, title));
        // Both conditions are needed: the row leaving the list shows the UI updated, and
        // collected() shows the server no longer holds the record.
        TestUtil.waitFor(() -> row(a, title) == null && !collected(viewer, id));

        // A second tap leaves delete mode and restores the original label.
        Screens.click(delete);
        assertEquals("删除", delete.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private Intent nextStarted(String className) {
        // Peeking leaves the intent queued, and getNextStartedActivity then removes it, so each
        // call consumes exactly one recorded start.
        TestUtil.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    /** The shown row of the collection titled title, or null. */
    private static View row(MyCollectActivity a, String title) {
        List<Collect> data = ((MyCollectAdapter) a.mRvInfo.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).title)) {
                RecyclerView.ViewHolder holder = a.mRvInfo.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** Drags row to the right across the list and lets it go, as a finger would. */
    private static void swipeRight(RecyclerView rv, View row) {
        // Every event shares the down time t. Moves are 10 ms apart, and the up comes 10 ms after
        // the last move.
        long t = SystemClock.uptimeMillis();
        float x = 20, y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move advances a tenth of the list width. With a 1080 px list, x runs 128, 236
            // and on up to 1100, a full width right of the start.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + rv.getWidth() * i / 10f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + rv.getWidth(), y, 0));
        // Idles the main looper for two seconds of virtual time so the swipe's settle animation
        // and the callbacks that follow it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean collected(LoginUser user, long infoId) {
        // Posts an empty body with the user's token and scans the returned collections array for a
        // matching info_id.
        for (JsonElement c : StubApi.post(I + "get_collections", user.token, new JsonObject())
                .getAsJsonObject().getAsJsonArray("collections")) {
            if (c.getAsJsonObject().get("info_id").getAsLong() == infoId) return true;
        }
        return false;
    }
}
