/*
 * Follows SelectSchoolActivity from the school list the server answers to the result it hands back
 * to its caller. A plain host activity opens the page for a result, and the page is built from the
 * intent that the host started. RecyclerView and FastScrollBar place children only after measure
 * and layout, so the helpers rows, layout and touch lay each view out at 1080 px wide before
 * reading it or touching it. count reads the Room database file cache.db directly, which shows
 * that the list was stored and not only displayed.
 */
package com.zalravio.common.selectSchool;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravio.common.R;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.common.widget.FastScrollBar;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelectSchoolActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void listsTheCachedSchoolsAndHandsThePickBack() {
        // opened for a result, as HomeFragment opens it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 is just the code the host passes; the queued intent-for-result lets the
        // page be built from it and its result go back to the host.
        host.startActivityForResult(new Intent(host, SelectSchoolActivity.class), 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        SelectSchoolActivity page = Robolectric.buildActivity(SelectSchoolActivity.class, started.intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_school_campus);

        // A–Z by pinyin, each school followed by its campuses; the list is cached in Room
        waitFor(() -> rows(list).size() == 7);
        // Three schools and four campuses make the seven rows, and each school name is followed by
        // its own campuses, two of them for 示例大学.
        assertEquals(Arrays.asList("滨海理工学院", "滨海校区", "山城师范大学", "北碚校区", "示例大学", "主校区", "东校区"), rows(list));
        // These counts come from the database tables, not the adapter, and match the rows: 3
        // schools and 4 campuses.
        assertEquals(3, count("SELECT COUNT(*) FROM School"));
        assertEquals(4, count("SELECT COUNT(*) FROM Campus"));
        // A fresh app has no school chosen, so the header shows the unselected text.
        assertEquals("当前：未选择学校", ((TextView) page.findViewById(R.id.tv_current_school)).getText().toString());

        // the index bar scrolls to the first school of the letter
        touch(page.findViewById(R.id.fast_scroll_bar), "S");
        // A 100 px high layout keeps only the rows from the scroll position on, so the first
        // visible position shows where the bar scrolled to; 2 is 山城师范大学, the first school under S.
        layout(list, 100);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // the search keeps a matching school with all its campuses, or only the matching campuses
        ((EditText) page.findViewById(R.id.edt_search)).setText("东校区");
        // Tapping the search text runs the filter; the list is read again right after with no
        // waiting.
        click(page.findViewById(R.id.tv_search));
        // 示例大学 stays for its matching campus, while its other campus 主校区 is dropped.
        assertEquals(Arrays.asList("示例大学", "东校区"), rows(list));

        // After the search, position 1 is the 东校区 campus row, and picking it finishes the page.
        click(list.getLayoutManager().findViewByPosition(1));
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent to the host, as the framework would after
        // finish.
        shadowOf(host).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        SelectSchoolResult result = SelectSchoolActivity.getResult(shadowOf(page).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The pick carries both ids, both names and the city: school 1, campus 102, 广州市.
        assertEquals(1, result.schoolId);
        assertEquals(102, result.campusId);
        assertEquals("示例大学", result.schoolName);
        assertEquals("东校区", result.campusName);
        assertEquals("广州市", result.city);
    }

    /** the texts of the rows the laid-out list shows */
    private static List<String> rows(RecyclerView list) {
        // Laid out 1000 px high so that the rows get views; only rows inside that height are
        // children.
        layout(list, 1000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_school_name);
            // School rows have a tv_school_name child and campus rows don't, so for a campus row
            // the row itself is read as the TextView.
            texts.add((name != null ? name : (TextView) row).getText().toString());
        }
        return texts;
    }

    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private static int count(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("cache.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // The cursor closes with the try block and the database closes in finally, both also when
        // the query throws.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    private static void touch(FastScrollBar bar, String letter) {
        layout(bar, 2700);
        // y is the middle of the letter's 100 px slot in the 2700 px bar: slot i runs from 100*i
        // to 100*i+100.
        float y = 100 * Arrays.asList(FastScrollBar.LETTERS).indexOf(letter) + 50;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, at x 30, make a tap on that letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, y, 0));
    }
}
