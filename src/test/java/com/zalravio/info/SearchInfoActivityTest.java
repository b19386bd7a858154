/*
 * Tests the search results page, whose tabs each hold one searched info type. search starts it
 * through startWithParams from an opened history page, captures the intent and starts it by hand,
 * and tab reads a tab's list through the pager's fragment tag. Two tests check the tab count and
 * the list contents for two info types, including a new search from the page's own box. The third
 * builds a ComplexViewModel directly and checks that merged sections keep their own rows in the
 * order they were added.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.viewModel.BegRentViewModel;
import com.zalravio.info.viewModel.BegShareViewModel;
import com.zalravio.info.viewModel.ComplexViewModel;
import com.zalravio.info.vo.FilterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results (SearchInfoActivity, opened by startWithParams): one tab per searched info type.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchInfoActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    /** started from a page, as the search boxes and the search history page start it */
    private static SearchInfoActivity search(String area, String key, int infoType) {
        // startWithParams needs a launching activity, so one is opened first. The intent it starts
        // is then captured and started.
        Activity page = open(ARouter.getInstance().build("/info/SearchHistoryPage"));
        SearchInfoActivity.startWithParams(page, area, key, infoType);
        return start(nextStarted(page));
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so position 1
     * reaches the second tab's fragment.
     */
    private static RecyclerView tab(SearchInfoActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_container + ":" + position)
                .getView().findViewById(R.id.rv_info);
    }

    @Test
    public void rentSearchHasThreeTabsAndANewKeySearchesAgain() {
        // An empty area with infoType 10 gives three tabs, and the tab bar starts hidden.
        SearchInfoActivity activity = search("", "自行车", 10);
        TabLayout tabs = activity.findViewById(R.id.tab_class);
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.GONE, tabs.getVisibility());
        waitShows(tab(activity, 1), asList("山地自行车出租"), asList("单反相机出租"));

        EditText key = activity.findViewById(R.id.edt_search);
        key.setText("单反");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A new key typed on the page makes the tab bar visible and reloads tab 1 with results for
        // 单反 only.
        assertEquals(View.VISIBLE, tabs.getVisibility());
        waitShows(tab(activity, 1), asList("单反相机出租"), asList("山地自行车出租"));
    }

    @Test
    public void allTabMergesOldGoodsRunnersAndRentGoodsInThatOrder() {
        // infoType 0 gives twelve tabs. Tab 0 merges the types, so the runner item comes before
        // the rent goods item.
        SearchInfoActivity activity = search("全国校园", "两个", 0);
        assertEquals(12, ((TabLayout) activity.findViewById(R.id.tab_class)).getTabCount());
        waitShows(tab(activity, 0), asList("帮取快递", "单反相机出租"), asList("山地自行车出租"));
        // Checks that the first two rows are in exactly that order.
        assertEquals(asList("帮取快递", "单反相机出租"), BrowseTestSupport.titles(tab(activity, 0)).subList(0, 2));
    }

    @Test
    public void mergedSectionsKeepTheirOwnInfoType() {
        // Runs outside any page. Two sections are added, each with 3 as the second argument, and a
        // title filter on 求 applies to both. Loading page 1 with count 6 must return one item per
        // section, beg-rent first as added.
        ComplexViewModel complex = new ComplexViewModel(app());
        complex.addViewModel(new BegRentViewModel(app(), false), 3);
        complex.addViewModel(new BegShareViewModel(app(), false), 3);
        complex.addFilter(new FilterItem("title", "求"));
        List<String> titles = new ArrayList<>();
        for (InfoAdapter.InfoItem item : complex.onLoad(1, 6).blockingGet().resultList) {
            titles.add(item.info.title);
        }
        assertEquals(asList("求租学校附近单间", "求分享英语四级资料"), titles);
    }
}
