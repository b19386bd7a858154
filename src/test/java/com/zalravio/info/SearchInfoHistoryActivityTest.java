/*
 * Tests the search history page: recent keys stored on the device, a hot-key section seeded
 * through shared preferences, and searches started from the box or from a key row. rows flattens
 * the adapter's HistorySection data so each test can compare the whole list at once. The first
 * test searches, reuses a hot key, and clears the history. The second fills the history past its
 * limit, then checks order, de-duplication and that a reopened page shows the same rows.
 */
package com.zalravio.info;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.searchInfoHistory.SearchInfoHistoryActivity;
import com.zalravio.info.searchInfoHistory.SearchInfoHistoryViewModel;
import com.zalravio.info.vo.HistorySection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history page (/info/SearchHistoryPage): recent keys kept on the device, hot keys,
 * and searching from either.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInfoHistoryActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
        // Stores a JSON array of one key as localHotKey, so the hot section starts with just 自行车.
        SharedPreferenceUtils.setParam(app(), "localHotKey", "[\"自行车\"]");
    }

    /** the rows of the history list: headers as "#header", keys as they are */
    private static List<String> rows(SearchInfoHistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_history);
        List<String> rows = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            HistorySection section = (HistorySection) item;
            rows.add(section.isHeader ? "#" + section.header : section.t);
        }
        return rows;
    }

    @Test
    public void searchesAKeyRemembersItAndClearsTheHistory() {
        SearchInfoHistoryActivity activity = open(ARouter.getInstance().build("/info/SearchHistoryPage"));
        assertEquals(asList("#热门搜索", "自行车"), rows(activity));
        EditText key = activity.findViewById(R.id.edt_search);
        // Searching with an empty box must start nothing.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        key.setText("考研");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A non-empty key starts SearchInfoActivity with the key, area 本校区 and infoType 0. A
        // default of -1 makes a missing infoType fail. The key is also added to the top of a new
        // history section.
        Intent search = nextStarted(activity);
        assertStarted(SearchInfoActivity.class, search);
        assertEquals("考研", search.getStringExtra(SearchInfoActivity.EXTRA_KEY));
        assertEquals("本校区", search.getStringExtra(SearchInfoActivity.EXTRA_AREA));
        assertEquals(0, search.getIntExtra(SearchInfoActivity.EXTRA_INFO_TYPE, -1));
        assertEquals(asList("#历史搜索", "考研", "#热门搜索", "自行车"), rows(activity));

        RecyclerView list = activity.findViewById(R.id.rv_history);
        // With rows [#历史搜索, 考研, #热门搜索, 自行车], position 3 is the hot key 自行车. Tapping its button
        // searches that key.
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_key));
        assertEquals("自行车", nextStarted(activity).getStringExtra(SearchInfoActivity.EXTRA_KEY));
        // The delete button on the history header at row 0 clears all history and leaves only the
        // hot section.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgBtn_delete));
        assertEquals(asList("#热门搜索", "自行车"), rows(activity));
    }

    @Test
    public void keepsTheTenNewestKeysOnceEach() {
        SearchInfoHistoryActivity activity = open(ARouter.getInstance().build("/info/SearchHistoryPage"));
        SearchInfoHistoryViewModel history = ViewModelProviders.of(activity).get(SearchInfoHistoryViewModel.class);
        // Adding key1 to key11 newest-first gives key11…key1, and keeping ten drops key1. Adding
        // key5 again moves it to the front instead of repeating it, giving key5, key11, key10,
        // key9, key8, key7, key6, key4, key3, key2.
        for (int i = 1; i <= 11; i++) history.addHistoryKey("key" + i);
        history.addHistoryKey("key5");
        idle();
        List<String> expected = new ArrayList<>(asList("#历史搜索", "key5", "key11", "key10", "key9", "key8",
                "key7", "key6", "key4", "key3", "key2", "#热门搜索", "自行车"));
        assertEquals(expected, rows(activity));

        // kept on the device: the page opened again shows the same keys
        assertEquals(expected, rows(open(ARouter.getInstance().build("/info/SearchHistoryPage"))));
    }
}
