/*
 * Checks that the rent home page's beg-rent preview and house list fill from the stub server, and
 * that its shortcuts start the expected screens. The traffic category's intent is captured with
 * nextStarted and then started by hand. That lets the test check that the info home page it opens
 * carries the category in its title and lists only that category's rentals.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.house.HouseActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.rent.RentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rent home page (/info/RentHomePage): the beg-rent preview, the houses, and the goods
 * categories that open the info home page filtered by category.
 */
@RunWith(RobolectricTestRunner.class)
public class RentActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void showsBegRentPreviewAndOpensAGoodsCategory() {
        RentActivity activity = open(ARouter.getInstance().build("/info/RentHomePage"));
        // Each waitShows names titles that must appear and titles that must not. The beg-buy
        // bicycle item must stay out of the beg-rent preview.
        waitShows(activity.findViewById(R.id.rv_beg_rent), asList("求租学校附近单间"), asList("求购二手自行车"));
        waitShows(activity.findViewById(R.id.rv_info), asList("学校旁两室一厅整租", "单间分租 近地铁"), asList());

        click(activity.findViewById(R.id.tv_item_traffic));
        Intent intent = nextStarted(activity);
        // A default of 0 makes a missing infoType extra fail against the expected 6.
        assertEquals(6, intent.getIntExtra("infoType", 0));
        assertEquals("交通", intent.getStringExtra("parentClassify"));
        // start launches the captured intent, so the target page's title "出租-交通" and its filtered
        // list can be checked.
        InfoHomeActivity goods = start(intent);
        assertEquals("出租-交通", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        waitShows(goods.findViewById(R.id.rv_info), asList("山地自行车出租"), asList("单反相机出租"));

        // The more button passes infoType 8 rather than the category shortcut's 6. The house
        // shortcut starts HouseActivity instead.
        click(activity.findViewById(R.id.btn_more));
        assertEquals(8, nextStarted(activity).getIntExtra("infoType", 0));
        click(activity.findViewById(R.id.tv_item_house));
        assertStarted(HouseActivity.class, nextStarted(activity));
    }
}
