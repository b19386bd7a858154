/*
 * Exercises the screen that lists a user's own items, and also its adapter and view model on their
 * own. The main test publishes two items of different types through StubApi and opens the route
 * from its recorded start intent. It then drives the filter bar's spinners (type, status, sort) to
 * check rows, ordering, and the make-invalid, republish and delete actions against the server's
 * state. A second test binds four rows to a bare RecyclerView to pin which status counts as valid.
 * A third calls the view model before any type is set. Helpers force layout so rows are bound,
 * read text, confirm dialogs, pick spinner entries and query the server by title.
 */
package com.zalravio.info.myPublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalravio.common.App;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.Info;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** My publish (/info/MyPublishPage) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {
    private static final String OWNER = "13800000001";
    private static final String PASSWORD = "123456";
    /**
     * Shared prefix of every info endpoint path passed to StubApi.
     */
    private static final String I = "/runningman/info/";

    private App app;
    /**
     * Set only by open(), so tests that never open the screen leave it null and tearDown skips it.
     */
    private ActivityController<MyPublishActivity> controller;

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** One's items by type, status and sort; make invalid, republish (opens the form) and delete. */
    @Test
    public void ownItemsInvalidRepublishDelete() {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        // nanoTime suffixes keep both titles unique, so lookups by title match only this run's
        // items.
        String goods = "旧书" + System.nanoTime();
        // Only this id is kept, because the republish intent must carry it.
        long id = StubApi.publish(owner.token, I + "submit_old_goods", I + "get_old_goods_list", item(goods));
        String errand = "取件" + System.nanoTime();
        // An item of a second type lets the end of the test check that switching the type spinner
        // shows it.
        StubApi.publish(owner.token, I + "submit_runner_info", I + "get_runner_info_list", item(errand));

        MyPublishActivity a = open();
        // the first type (old goods), valid items, newest first
        TestUtil.waitFor(() -> row(a, goods) != null);
        View row = row(a, goods);
        // A valid row shows the valid status label and hides the republish action.
        assertEquals("有效", text(row, R.id.tv_status));
        assertEquals(View.GONE, row.findViewById(R.id.tv_retry_publish).getVisibility());

        select(a, 2, 1); // oldest first
        // sortedByTime needs at least two rows, so this also waits for the reloaded list rather
        // than accepting any list.
        TestUtil.waitFor(() -> sortedByTime(a, 1));
        select(a, 2, 0); // newest first
        TestUtil.waitFor(() -> sortedByTime(a, -1) && row(a, goods) != null);
        // After the reloads the earlier view may belong to a rebound holder, so the row is fetched
        // again.
        row = row(a, goods);

        Screens.click(row.findViewById(R.id.tv_make_invalid));
        // Make-invalid asks through a dialog, and confirm checks the dialog's button label before
        // tapping it.
        confirm("失效");
        TestUtil.waitFor(() -> row(a, goods) == null);
        // Besides the row leaving the valid list, the server copy must now carry status drop_off.
        assertEquals("drop_off", mine(owner, I + "get_old_goods_list", goods).get("status").getAsString());

        select(a, 1, 1); // invalid items
        TestUtil.waitFor(() -> row(a, goods) != null);
        View invalid = row(a, goods);
        // An invalid row shows the invalid label and hides make-invalid, the reverse of a valid
        // row.
        assertEquals("已失效", text(invalid, R.id.tv_status));
        assertEquals(View.GONE, invalid.findViewById(R.id.tv_make_invalid).getVisibility());

        Screens.click(invalid.findViewById(R.id.tv_retry_publish));
        // Republish only records a start intent. It is consumed here and checked for the old-goods
        // form and an Info extra with the same id.
        TestUtil.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalravio.info.publish.oldGoods.PublishOldGoodsActivity", form.getComponent().getClassName());
        assertEquals(id, ((Info) form.getParcelableExtra("info")).id);

        Screens.click(invalid.findViewById(R.id.tv_delete));
        confirm("删除");
        TestUtil.waitFor(() -> row(a, goods) == null);
        // mine returns null once the server lists no item with this title.
        assertEquals(null, mine(owner, I + "get_old_goods_list", goods));

        // The status spinner is still on invalid from earlier, so after picking the errand type it
        // is set back to valid, where the errand item sits.
        select(a, 0, 2); // errands
        select(a, 1, 0); // valid
        TestUtil.waitFor(() -> row(a, errand) != null);
    }

    /** Only the status "shelf" makes a row valid; an empty or missing status does not. */
    @Test
    public void onlyShelfIsValid() {
        // A bare host activity and RecyclerView are enough to bind the adapter's rows without the
        // real screen or server.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        MyPublishAdapter adapter = new MyPublishAdapter();
        rv.setAdapter(adapter);
        // Covers the valid status, an empty string, null and the invalid status. Only position 0
        // may count as valid.
        List<String> statuses = Arrays.asList("shelf", "", null, "drop_off");
        List<InfoAdapter.InfoItem> items = new ArrayList<>();
        for (String status : statuses) {
            BegInfo info = new BegInfo();
            info.status = status;
            info.updateTime = "2026-12-01 08:00:00";
            items.add(new InfoAdapter.InfoItem(info));
        }
        adapter.setNewData(items);
        // Forces layout so all four rows are bound; otherwise findViewHolderForAdapterPosition
        // would return null for unbound positions.
        layout(rv);
        for (int i = 0; i < statuses.size(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            boolean valid = i == 0;
            // The status is the assertion message, so a failure names which status was judged
            // wrongly.
            assertEquals(statuses.get(i), valid ? "有效" : "已失效", text(row, R.id.tv_status));
            assertEquals(statuses.get(i), valid ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_retry_publish).getVisibility());
        }
    }

    /** Before the filter bar sets a type, a load gives an empty page instead of failing. */
    @Test
    public void loadBeforeTypeIsEmpty() {
        // A fresh view model has had no type from the filter bar. onLoad(1, 10) must still
        // complete with an empty result list, and blockingGet waits for it on the test thread.
        assertTrue(new MyPublishViewModel(app).onLoad(1, 10).blockingGet().resultList.isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private MyPublishActivity open() {
        ARouter.getInstance().build("/info/MyPublishPage").navigation(app);
        // Navigation only records the start. The activity is built from that intent, and the
        // controller is kept for tearDown.
        TestUtil.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPublishActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MyPublishActivity.class, intent).setup();
        return controller.get();
    }

    private static JsonObject item(String title) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("description", "说明");
        return item;
    }

    /** The shown row of the item titled title, or null. */
    private static View row(MyPublishActivity a, String title) {
        // Lays the list out first so rows just added to the adapter get view holders. A title
        // whose row is still unbound yields null.
        layout(a.mRvInfo);
        List<InfoAdapter.InfoItem> data = ((MyPublishAdapter) a.mRvInfo.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).info.title)) {
                RecyclerView.ViewHolder holder = a.mRvInfo.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** Whether the rows' update times run in the order's direction (1 oldest first, -1 newest first). */
    private static boolean sortedByTime(MyPublishActivity a, int order) {
        List<InfoAdapter.InfoItem> data = ((MyPublishAdapter) a.mRvInfo.getAdapter()).getData();
        for (int i = 1; i < data.size(); i++) {
            // Update times are compared as strings, which follows time order for fixed-width
            // timestamps like the one used in onlyShelfIsValid. Equal neighbours pass. For order
            // -1, a later time placed after an earlier one gives signum 1, which equals -order, so
            // the method returns false.
            if (Integer.signum(data.get(i).info.updateTime.compareTo(data.get(i - 1).info.updateTime)) == -order) {
                return false;
            }
        }
        // An empty or one-row list does not count as sorted, so a caller polling with waitFor
        // keeps waiting until the reloaded list arrives.
        return data.size() > 1;
    }

    private static void layout(RecyclerView rv) {
        // Runs pending main-looper work first so the adapter's latest data is applied before
        // measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 1080 px wide and at most 20000 px tall, so a short list is laid out in full
        // rather than only the rows that fit on a screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm(String button) {
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        // Asserting the label makes sure the latest dialog is the one for this action before it is
        // confirmed.
        assertEquals(button, confirm.getText().toString());
        Screens.click(confirm);
    }

    /** Picks item position of the filter bar's spinner number index. */
    private static void select(MyPublishActivity a, int index, int position) {
        List<AppCompatSpinner> spinners = new ArrayList<>();
        // Only spinner children are counted, in child order, so index means the nth spinner, not
        // the nth child.
        for (int i = 0; i < a.mFilterLayout.getChildCount(); i++) {
            if (a.mFilterLayout.getChildAt(i) instanceof AppCompatSpinner) {
                spinners.add((AppCompatSpinner) a.mFilterLayout.getChildAt(i));
            }
        }
        spinners.get(index).setSelection(position);
        // Spinner selection callbacks arrive through posted work, so the main looper is idled to
        // let the screen react and reload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner's own item titled title at the stand-in, or null when there is none (deleted). */
    private static JsonObject mine(LoginUser owner, String path, String title) {
        // The list endpoint takes a keys object. This one filters on title, giving a body of the
        // form {"keys":{"title":...}}.
        JsonObject keys = new JsonObject();
        keys.addProperty("title", title);
        JsonObject body = new JsonObject();
        body.add("keys", keys);
        // Returns the first listed match; the loop never goes past one element.
        for (JsonElement e : StubApi.post(path, owner.token, body).getAsJsonObject().getAsJsonArray("info_list")) {
            return e.getAsJsonObject();
        }
        return null;
    }
}
