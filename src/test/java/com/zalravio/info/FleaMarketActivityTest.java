/*
 * Opens the flea market page by its route and checks both its lists and its entry points. The
 * old-goods list starts at the selected campus and widens as the area spinner changes. The
 * category and tag entries are checked through the extras of the intents they start; one of those
 * intents is started to see its list. Each click reads the next intent the flea market page
 * started, so the page stays usable after another page is started from an earlier intent.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.choose;
import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.info.BrowseTestSupport.spinners;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.fleaMarket.FleaMarketActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.vo.FilterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The flea market (/info/FleaMarketPage): the beg-buy preview, old goods filtered by area, and
 * the category and tag entries that open the info home page with their filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FleaMarketActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void listsThisCampusOldGoodsAndWidensByArea() {
        selectEastCampus();
        FleaMarketActivity activity = open(ARouter.getInstance().build("/info/FleaMarketPage"));
        // With the east campus selected, only its own good shows; the other two appear only under
        // wider areas.
        waitShows(activity.findViewById(R.id.rv_info), asList("篮球一个"), asList("九成新笔记本电脑", "考研数学全套资料"));

        choose(activity.findViewById(R.id.spinner_select_area), "全市校园");
        waitShows(activity.findViewById(R.id.rv_info), asList("九成新笔记本电脑", "篮球一个"), asList("考研数学全套资料"));
        choose(activity.findViewById(R.id.spinner_select_area), "全国校园");
        waitShows(activity.findViewById(R.id.rv_info), asList("九成新笔记本电脑", "考研数学全套资料", "篮球一个"), asList("旧台灯"));
    }

    @Test
    public void tagsAndCategoriesOpenInfoHomeWithTheirFilter() {
        // No campus is selected here, and the beg-buy preview still shows its seeded request.
        FleaMarketActivity activity = open(ARouter.getInstance().build("/info/FleaMarketPage"));
        waitShows(activity.findViewById(R.id.rv_buying), asList("求购二手自行车"), asList());

        click(activity.findViewById(R.id.tv_item_free));
        Intent intent = nextStarted(activity);
        // tv_item_free passes a default filter keyed price, and the opened page applies it, so
        // only one good remains.
        assertEquals("price", ((FilterItem) intent.getSerializableExtra("defaultFilter")).key);
        InfoHomeActivity free = start(intent);
        waitShows(free.findViewById(R.id.rv_info), asList("考研数学全套资料"), asList("九成新笔记本电脑", "篮球一个"));
        List<Spinner> filters = spinners(free.findViewById(R.id.layout_filter));
        assertEquals(3, filters.get(2).getCount());

        click(activity.findViewById(R.id.tv_item_device));
        intent = nextStarted(activity);
        // The device entry opens type 3, narrowed to the parent category 数码. The more button below
        // opens type 7.
        assertEquals(3, intent.getIntExtra("infoType", 0));
        assertEquals("数码", intent.getStringExtra("parentClassify"));

        click(activity.findViewById(R.id.btn_more));
        assertEquals(7, nextStarted(activity).getIntExtra("infoType", 0));
    }
}
