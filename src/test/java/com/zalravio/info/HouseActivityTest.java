/*
 * Opens the house home page by its route and checks its campus list, its feature strip and its
 * rent-type entries. Each entry is checked by the intent it starts from the house page. Where a
 * list is expected, the test also starts that intent and waits for the titles it shows.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.house.HouseActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.vo.FilterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The house home page (/info/HouseHomePage): this campus's houses, the feature strip and the
 * rent-type entries, which open the info home page with their filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void listsThisCampusAndOpensAFeatureWithItsFilter() {
        selectEastCampus();
        HouseActivity activity = open(ARouter.getInstance().build("/info/HouseHomePage"));
        waitShows(activity.findViewById(R.id.rv_info), asList("学校旁两室一厅整租"), asList("单间分租 近地铁"));

        RecyclerView features = activity.findViewById(R.id.rv_feature);
        // The strip fills only after its data arrives. A view holder for position 0 exists only
        // once a child is laid out, and the click below needs it.
        waitFor(() -> features.getChildCount() > 0);
        assertEquals(7, features.getAdapter().getItemCount());
        click(features.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = nextStarted(activity);
        assertStarted(InfoHomeActivity.class, intent);
        // The first feature opens InfoHome with its own title and a default filter keyed
        // feature_species_name. The started page applies that filter and shows only the matching
        // house.
        assertEquals("出租-校内职工房", intent.getStringExtra("title"));
        FilterItem filter = (FilterItem) intent.getSerializableExtra("defaultFilter");
        assertEquals("feature_species_name", filter.key);

        InfoHomeActivity featurePage = start(intent);
        waitShows(featurePage.findViewById(R.id.rv_info), asList("学校旁两室一厅整租"), asList("单间分租 近地铁"));
    }

    @Test
    public void rentTypeEntriesOpenTheirRentHouseList() {
        // No campus is selected. The tv_item_single entry opens type 5 narrowed to 分租, and its
        // started list holds only that seeded house.
        HouseActivity activity = open(ARouter.getInstance().build("/info/HouseHomePage"));
        click(activity.findViewById(R.id.tv_item_single));
        Intent intent = nextStarted(activity);
        assertEquals(5, intent.getIntExtra("infoType", 0));
        assertEquals("分租", intent.getStringExtra("parentClassify"));
        waitShows(((InfoHomeActivity) start(intent)).findViewById(R.id.rv_info),
                asList("单间分租 近地铁"), asList("学校旁两室一厅整租"));

        click(activity.findViewById(R.id.tv_item_beg));
        // The beg entry opens type 9. The tv_item_complete label is checked as it stands, without
        // a click.
        assertEquals(9, nextStarted(activity).getIntExtra("infoType", 0));
        assertEquals("整租", ((TextView) activity.findViewById(R.id.tv_item_complete)).getText().toString());
    }
}
