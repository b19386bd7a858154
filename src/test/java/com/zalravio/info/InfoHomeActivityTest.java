/*
 * Opens the info home page by its route with an infoType extra and checks, per type, what it
 * lists. It also checks how the filters, tabs and filter window narrow the list, and where the
 * search and publish buttons lead. Lists go through waitShows so that items other tests publish on
 * the shared stub server don't break them. Intents are checked by target class and extras; pages
 * outside this module are checked by class name only.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.assertOpens;
import static com.zalravio.info.BrowseTestSupport.choose;
import static com.zalravio.info.BrowseTestSupport.clickMenu;
import static com.zalravio.info.BrowseTestSupport.spinners;
import static com.zalravio.info.BrowseTestSupport.titles;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.login;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.web.WebActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.viewModel.OldGoodsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The info home page (/info/InfoHomePage) for the info types the app opens it with.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoHomeActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    /**
     * Each call opens a new activity. The type decides which list, filter bar and buttons the page
     * shows.
     */
    private static InfoHomeActivity openType(int infoType) {
        return open(ARouter.getInstance().build("/info/InfoHomePage").withInt("infoType", infoType));
    }

    private static RecyclerView list(InfoHomeActivity activity) {
        return activity.findViewById(R.id.rv_info);
    }

    @Test
    public void oldGoodsListNarrowsByCategoryAndSortsByPrice() {
        InfoHomeActivity activity = openType(3);
        waitShows(list(activity), asList("九成新笔记本电脑", "考研数学全套资料", "篮球一个"), asList("旧台灯"));

        List<Spinner> filters = spinners(activity.findViewById(R.id.layout_filter));
        assertEquals(3, filters.size());
        // The first of the three spinners is the category, and choosing one leaves only the goods
        // under it.
        choose(filters.get(0), "书籍");
        waitShows(list(activity), asList("考研数学全套资料"), asList("九成新笔记本电脑", "篮球一个"));

        // Resetting the category first makes the sort apply to all three goods.
        choose(filters.get(0), "全部");
        choose(filters.get(2), "价格最低");
        waitShows(list(activity), asList("九成新笔记本电脑", "考研数学全套资料", "篮球一个"), asList());
        // the seeded goods cost 0, 50 and 2500
        waitFor(() -> {
            List<String> titles = titles(list(activity));
            return titles.indexOf("考研数学全套资料") < titles.indexOf("篮球一个")
                    && titles.indexOf("篮球一个") < titles.indexOf("九成新笔记本电脑");
        });
    }

    @Test
    public void everyOtherTypeListsItsOwnItems() {
        // Each row holds an infoType, a title its list must show and a title it must hide. For
        // example, type 1 must show 帮取快递 and hide 高数作业求助, which type 4 shows.
        Object[][] types = {
                {1, "帮取快递", "高数作业求助"}, {4, "高数作业求助", "帮取快递"},
                {6, "山地自行车出租", "学校旁两室一厅整租"}, {7, "求购二手自行车", "求租学校附近单间"},
                {8, "求租学校附近单间", "求购二手自行车"}, {9, "求租学校附近单间", "求分享英语四级资料"},
                {14, "求分享英语四级资料", "求购二手自行车"}};
        for (Object[] type : types) {
            waitShows(list(openType((Integer) type[0])), asList((String) type[1]), asList((String) type[2]));
        }
    }

    @Test
    public void categoryPageDrillsIntoItsChildrenAndShowsItsAd() {
        // A title and parentClassify turn the page into that category. The header prefixes 跳蚤市场-
        // to the title, the list keeps only that category's goods, and the category spinner lists
        // its children, such as 考研.
        InfoHomeActivity activity = open(ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 3).withString("title", "书籍").withString("parentClassify", "书籍"));
        assertEquals("跳蚤市场-书籍", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitShows(list(activity), asList("考研数学全套资料"), asList("九成新笔记本电脑", "篮球一个"));
        Spinner category = spinners(activity.findViewById(R.id.layout_filter)).get(0);
        assertEquals("考研", String.valueOf(category.getItemAtPosition(2)));

        // ViewModelProviders returns the instance already stored for this activity and class, if
        // there is one, so the wait sees the ad the page requested.
        OldGoodsViewModel viewModel = ViewModelProviders.of(activity).get(OldGoodsViewModel.class);
        waitFor(() -> viewModel.getADInfo().getValue() != null);
        assertEquals("二手书籍", viewModel.getADInfo().getValue().title);
        click(activity.findViewById(R.id.img_ad));
        assertStarted(WebActivity.class, nextStarted(activity));
    }

    @Test
    public void rentHouseFilterWindowAppliesItsPriceWhenClosed() {
        InfoHomeActivity activity = openType(5);
        waitShows(list(activity), asList("学校旁两室一厅整租", "单间分租 近地铁"), asList());
        ViewGroup bar = activity.findViewById(R.id.layout_filter);
        // The filter window button is the bar's last child.
        TextView filterButton = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals("筛选", filterButton.getText().toString());

        click(filterButton);
        View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView options = window.findViewById(R.id.rv_filter);
        waitFor(() -> options.getChildCount() > 0);
        // Only rows already laid out are searched. The null test skips rows that have no
        // check_classify view.
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i).findViewById(R.id.check_classify);
            if (option != null && "500-1000".equals(((TextView) option).getText().toString())) {
                click(option);
            }
        }
        // Back closes the filter window, not the page, and closing it applies the chosen price
        // range.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        waitShows(list(activity), asList("单间分租 近地铁"), asList("学校旁两室一厅整租"));
    }

    @Test
    public void findPageSwitchesBetweenLostAndFoundTabs() {
        InfoHomeActivity activity = openType(2);
        // Type 2 shows the find tabs in place of the filter bar, and radio_recruit switches to the
        // other tab's list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_find_tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_filter).getVisibility());
        waitShows(list(activity), asList("寻找黑色钱包"), asList("捡到校园卡一张"));

        click(activity.findViewById(R.id.radio_recruit));
        waitShows(list(activity), asList("捡到校园卡一张"), asList("寻找黑色钱包"));
    }

    @Test
    public void searchBoxOpensSearchForTheType() {
        InfoHomeActivity activity = openType(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search).getVisibility());
        click(activity.findViewById(R.id.tv_search));
        Intent intent = nextStarted(activity);
        assertStarted(SearchInfoActivity.class, intent);
        // A default of -1 makes a missing extra fail instead of matching.
        assertEquals(1, intent.getIntExtra(SearchInfoActivity.EXTRA_INFO_TYPE, -1));
    }

    @Test
    public void publishAsksForLoginThenOpensTheFormOrItsMenu() {
        InfoHomeActivity runner = openType(1);
        click(runner.findViewById(R.id.imgBtn_publish));
        // With no user logged in, publish opens the login page. After login, the same button opens
        // the type's form directly.
        assertOpens("com.zalravio.user.login.LoginActivity", nextStarted(runner));

        login("13800000002", "123456");
        click(runner.findViewById(R.id.imgBtn_publish));
        assertOpens("com.zalravio.info.publish.runner.PublishRunnerActivity", nextStarted(runner));

        InfoHomeActivity begBuy = openType(7);
        click(begBuy.findViewById(R.id.imgBtn_publish));
        // Type 7 shows a menu instead, and its second entry opens the beg-info form.
        clickMenu(1);
        assertOpens("com.zalravio.info.publish.begInfo.PublishBegInfoActivity", nextStarted(begBuy));
    }
}
