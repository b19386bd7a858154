/*
 * Covers the circle search page and a topic's post list against the stub server, each test after
 * BrowseTestSupport.freshApp. Searches are fired through the edit text's editor action, as the
 * keyboard's search key would. The first test checks that an empty key only shows a toast and that
 * a real key hides the topic list and shows the matching posts. The second picks the east campus,
 * taps the first of ten topics, and starts the captured intent to check the topic page's title and
 * posts.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.circle.CicleTypeListActivity;
import com.zalravio.info.searchInfo.SearchCircleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The circle search page (/info/CircleSearchPage) and a topic's post list (/cicle/infoListPage).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCircleActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void searchFindsPostsByTheirWords() {
        SearchCircleActivity activity = open(ARouter.getInstance().build("/info/CircleSearchPage"));
        EditText key = activity.findViewById(R.id.edt_search);
        // An empty box must only toast the prompt. idle lets the toast be posted before
        // ShadowToast reads it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        key.setText("麻辣香锅");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Once a search has run, the topic list is hidden and the result list shows the matching
        // post but not 实习经验分享.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_type).getVisibility());
        waitShows(activity.findViewById(R.id.rv_circle), asList("今天食堂出新菜了"), asList("实习经验分享"));
    }

    @Test
    public void topicOpensItsPostsForTheWholeSchool() {
        // The campus is chosen before the page opens. That way the topic page below starts with a
        // school chosen, and its 全校 area also covers the school's other campus.
        selectEastCampus();
        SearchCircleActivity activity = open(ARouter.getInstance().build("/info/CircleSearchPage"));
        RecyclerView topics = activity.findViewById(R.id.rv_type);
        // The topic list is filled asynchronously, so the test waits for its ten rows before
        // reading the first one.
        waitFor(() -> topics.getChildCount() == 10);
        TextView first = topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_type);
        assertEquals("新鲜事", first.getText().toString());
        click(first);
        Intent intent = nextStarted(activity);
        // The topic's name reaches the topic page only through EXTRA_DEFAULT_NAME, which becomes
        // that page's title.
        assertEquals("新鲜事", intent.getStringExtra(CicleTypeListActivity.EXTRA_DEFAULT_NAME));

        // the area spinner starts on 全校: the post of the other campus of the school shows
        CicleTypeListActivity topic = start(intent);
        assertEquals("新鲜事", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        waitShows(topic.findViewById(R.id.rv_circle), asList("今天食堂出新菜了"), asList("实习经验分享"));
    }
}
