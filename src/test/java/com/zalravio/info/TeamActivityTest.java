/*
 * Tests the team home page and a team type's list against the stub server. The first test picks
 * the east campus and sets the list's area spinner to 全校. It then makes the page's own
 * TeamViewModel reload and records the list's titles as that data arrives, to check the area
 * filter still holds. It also compares the five type buttons shown with the eight classify entries
 * cached for SE_COMBINE_TEAM. The second test follows the shopping shortcut to its type list and
 * starts it to check its title and rows.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.choose;
import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.info.BrowseTestSupport.titles;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.Screens.start;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.team.TeamActivity;
import com.zalravio.info.team.TeamTypeListActivity;
import com.zalravio.info.team.TeamViewModel;
import com.zalravio.model.vo.Classify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The team home page (/info/TeamPage) and a team type's list (/team/infoListPage).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    @Test
    public void homeShowsFiveTypesAndKeepsTheListsAreaFilter() {
        selectEastCampus();
        TeamActivity activity = open(ARouter.getInstance().build("/info/TeamPage"));
        RecyclerView list = activity.findViewById(R.id.rv_info);
        // The list's area filter is set to 全校 before the expected rows are awaited.
        choose(activity.findViewById(R.id.spinner_select_area), "全校");
        waitShows(list, asList("周末羽毛球组队"), asList("拼单买水果"));

        // the page's own (unfiltered) team list loads again on its pull-to-refresh; what the list
        // shows as that load arrives must still be the filtered teams
        TeamViewModel pageModel = ViewModelProviders.of(activity).get(TeamViewModel.class);
        List<List<String>> shownOnReload = new ArrayList<>();
        // The observer records the list's titles on each data change. LiveData sends its current
        // value as soon as the activity observes, so the list is cleared right after to drop that
        // first record.
        pageModel.getData().observe(activity, items -> shownOnReload.add(titles(list)));
        shownOnReload.clear();
        // refreshFromUser reloads the unfiltered team list. The first record after it must still
        // show only the filtered teams.
        pageModel.refreshFromUser();
        waitFor(() -> !shownOnReload.isEmpty());
        assertTrue(shownOnReload.get(0).contains("周末羽毛球组队"));
        assertFalse(shownOnReload.get(0).contains("拼单买水果"));

        RecyclerView types = activity.findViewById(R.id.rv_type);
        // The type list shows five items, while the classify data cached in ClassifyViewModel for
        // this key holds eight.
        waitFor(() -> types.getAdapter().getItemCount() == 5);
        LiveData<List<Classify>> cached = ViewModelProviders.of(activity).get(ClassifyViewModel.class)
                .getClassifyData("SE_COMBINE_TEAM");
        assertEquals(8, cached.getValue().size());
    }

    @Test
    public void shortcutOpensItsTypeList() {
        TeamActivity activity = open(ARouter.getInstance().build("/info/TeamPage"));
        click(activity.findViewById(R.id.iv_shopping));
        Intent intent = nextStarted(activity);
        // The shortcut passes a Classify named 学生拼购, and the type page's title prefixes it with
        // 组队-.
        assertEquals("学生拼购", ((Classify) intent.getParcelableExtra(TeamTypeListActivity.EXTRA_DEFAULT_MODEL)).name);

        TeamTypeListActivity typeList = start(intent);
        assertEquals("组队-学生拼购", ((TextView) typeList.findViewById(R.id.tv_title)).getText().toString());
        waitShows(typeList.findViewById(R.id.rv_info), asList("拼单买水果"), asList("周末羽毛球组队"));
    }
}
