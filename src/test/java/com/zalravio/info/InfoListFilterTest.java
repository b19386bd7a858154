/*
 * Tests the list view models without any screen. Each test builds a view model on the fresh app,
 * applies filter items through addFilterItem, and calls onLoad directly, blocking on the result.
 * The returned titles therefore reflect exactly the query the current filters send to the stub
 * server. Lists are checked for what they contain and lack, not matched exactly.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.testing.Screens.app;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.viewModel.OldGoodsViewModel;
import com.zalravio.info.viewModel.RentHouseViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The filter and paging rules every info list rests on (BaseInfoListViewModel), checked by what
 * the stand-in answers to the keys a list sends.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoListFilterTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    /**
     * Blocks on onLoad and bypasses the view model's LiveData. Callers pass 100 per page to fetch
     * the whole seed at once.
     */
    private static List<String> page(BaseInfoListViewModel<?> model, int page, int size) {
        BasePageViewModel.ListResponse<InfoAdapter.InfoItem> response = model.onLoad(page, size).blockingGet();
        List<String> titles = new ArrayList<>();
        for (InfoAdapter.InfoItem item : response.resultList) titles.add(item.info.title);
        return titles;
    }

    private static void assertShows(List<String> titles, List<String> shown, List<String> hidden) {
        assertTrue(titles + " lacks " + shown, titles.containsAll(shown));
        assertTrue(titles + " has one of " + hidden, Collections.disjoint(titles, hidden));
    }

    @Test
    public void onlyChangesRefreshAndAllDropsTheKey() {
        OldGoodsViewModel model = new OldGoodsViewModel(app());
        assertTrue(model.addFilterItem(new FilterItem("species_name", "书籍")));
        // Adding the same key and value again reports no change.
        assertFalse(model.addFilterItem(new FilterItem("species_name", "书籍")));
        assertShows(page(model, 1, 100), asList("考研数学全套资料"), asList("九成新笔记本电脑", "篮球一个"));

        // 全部 as a value removes the category key, so all three goods come back.
        assertTrue(model.addFilterItem(new FilterItem("species_name", "全部")));
        assertShows(page(model, 1, 100), asList("九成新笔记本电脑", "考研数学全套资料", "篮球一个"), asList());

        FilterItem cheapest = StaticFilterFactory.OldGoodsSort().get(1);
        assertTrue(model.addFilterItem(cheapest));
        // The sort entry reports a change each time it is added, even when it repeats.
        assertTrue(model.addFilterItem(cheapest));
    }

    @Test
    public void areaBecomesOneScopeOfTheSelectedSchool() {
        OldGoodsViewModel model = new OldGoodsViewModel(app());
        List<FilterItem> areas = StaticFilterFactory.SchoolFilter();
        // Before a school is selected, the area filter can't be applied and reports no change.
        assertFalse(model.addFilterItem(areas.get(0)));

        selectEastCampus();
        assertTrue(model.addFilterItem(areas.get(0)));
        // Area 0 keeps the east campus's good only. Areas 1 and 2 add the laptop but not the study
        // set, and area 3 returns all three.
        assertShows(page(model, 1, 100), asList("篮球一个"), asList("九成新笔记本电脑", "考研数学全套资料"));
        assertTrue(model.addFilterItem(areas.get(1)));
        assertShows(page(model, 1, 100), asList("篮球一个", "九成新笔记本电脑"), asList("考研数学全套资料"));
        assertTrue(model.addFilterItem(areas.get(2)));
        assertShows(page(model, 1, 100), asList("篮球一个", "九成新笔记本电脑"), asList("考研数学全套资料"));
        assertTrue(model.addFilterItem(areas.get(3)));
        assertShows(page(model, 1, 100), asList("篮球一个", "九成新笔记本电脑", "考研数学全套资料"), asList());
    }

    @Test
    public void housePriceRangeBecomesItsBounds() {
        RentHouseViewModel model = new RentHouseViewModel(app());
        // Each range replaces the previous house_price. 500-1000 keeps the single room; 1001- has
        // no upper bound and keeps the flat; -499 has no lower bound and matches neither house.
        model.addFilterItem(new FilterItem("house_price", "500-1000"));
        assertShows(page(model, 1, 100), asList("单间分租 近地铁"), asList("学校旁两室一厅整租"));
        model.addFilterItem(new FilterItem("house_price", "1001-"));
        assertShows(page(model, 1, 100), asList("学校旁两室一厅整租"), asList("单间分租 近地铁"));
        model.addFilterItem(new FilterItem("house_price", "-499"));
        assertShows(page(model, 1, 100), asList(), asList("单间分租 近地铁", "学校旁两室一厅整租"));
        // A null value labelled 不限 removes the bound, so both houses come back.
        model.addFilterItem(new FilterItem("house_price", null, "不限"));
        assertShows(page(model, 1, 100), asList("单间分租 近地铁", "学校旁两室一厅整租"), asList());
    }

    @Test
    public void pagesFollowOneAnother() {
        OldGoodsViewModel model = new OldGoodsViewModel(app());
        BasePageViewModel.ListResponse<InfoAdapter.InfoItem> first = model.onLoad(1, 2).blockingGet();
        assertEquals(2, first.resultList.size());
        // The total counts the whole result, not one page, and can exceed the seeded three when
        // other tests publish more.
        assertTrue(first.total >= 3);
        List<String> second = page(model, 2, 2);
        assertFalse(second.isEmpty());
        // Page 2 shares no title with page 1, so the offset advances by the page size.
        assertTrue(Collections.disjoint(second, page(model, 1, 2)));
    }
}
