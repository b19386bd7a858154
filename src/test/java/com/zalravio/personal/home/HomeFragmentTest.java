/*
 * Opens the main page as a new user and checks the home fragment. It checks the ads in the pager
 * and the center slot, the four hot groups in a fixed order for the default school, and the reload
 * of those groups after another school is picked through SelectSchoolActivity. It also checks
 * which page and infoType each of the seven category buttons and the search box start. The test
 * reads the fragment's package-visible fields directly and gets the same HomeViewModel the
 * fragment uses.
 */
package com.zalravio.personal.home;

import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.selectSchool.SelectSchoolActivity;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.common.web.WebActivity;
import com.zalravio.common.widget.ADAdapter;
import com.zalravio.info.fleaMarket.FleaMarketActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.rent.RentActivity;
import com.zalravio.info.searchInfoHistory.SearchInfoHistoryActivity;
import com.zalravio.info.share.ShareActivity;
import com.zalravio.info.team.TeamActivity;
import com.zalravio.model.vo.Info;
import com.zalravio.personal.R;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void homeShowsAdsAndHotGroupsAndReloadsThemForThePickedSchool() {
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        // The fragment is not in place as soon as the activity opens, so its lookup by tag is
        // polled.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG) != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);

        waitFor(() -> home.mHeaderHolder.mAdPager.getAdapter() != null);
        // getRealCount, not the pager's own item count, is compared with the two ads.
        assertEquals(2, ((ADAdapter) home.mHeaderHolder.mAdPager.getAdapter()).getRealCount());
        // ViewModelProviders.of(home) returns the fragment-scoped instance the fragment already
        // holds, so the test sees the same LiveData.
        HomeViewModel viewModel = ViewModelProviders.of(home).get(HomeViewModel.class);
        waitFor(() -> viewModel.getCenterAD().getValue() != null);
        // The center ad is clicked only after its LiveData has a value.
        click(home.mHeaderHolder.mImgCenterAd);
        Intent ad = nextStarted(main);
        assertStarted(WebActivity.class, ad);
        assertEquals("校园跑腿上线", ad.getStringExtra("title"));

        // a new user gets the first school of the list, and the groups come in their fixed order
        waitFor(() -> home.mAdapter.getData().size() == 4);
        // The default school is read from the event manager; the button shows the school name and
        // campus name on two lines.
        SelectSchoolResult first = viewModel.getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();
        assertEquals(first.schoolName + "\n" + first.campusName, home.mBtnSelectSchool.getText().toString());
        List<String> titles = Arrays.asList("热门互助", "热门拼团", "热门二手", "热门租赁");
        for (int i = 0; i < 4; i++) assertEquals(titles.get(i), home.mAdapter.getData().get(i).title);

        // another school, picked on the select-school screen
        click(home.mBtnSelectSchool);
        Intent pick = nextStarted(main);
        assertStarted(SelectSchoolActivity.class, pick);
        // The main page only records the started intent, so the picker is built from it here. Its
        // row click must set RESULT_OK, and receiveResult is given the same intent so the result
        // reaches the matching request.
        SelectSchoolActivity picker = Robolectric.buildActivity(SelectSchoolActivity.class, pick).setup().get();
        click(row(picker.findViewById(com.zalravio.common.R.id.rv_school_campus), "主校区"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("示例大学\n主校区", home.mBtnSelectSchool.getText().toString());
        // The groups reload asynchronously after the school change.
        waitFor(() -> groupsOnlyFrom(home, "示例大学"));

        // the seven category buttons
        int[] buttons = {R.id.btn_second_hand, R.id.btn_runner, R.id.btn_help_info, R.id.btn_find,
                R.id.btn_rent, R.id.btn_share, R.id.btn_team};
        Class<?>[] pages = {FleaMarketActivity.class, InfoHomeActivity.class, InfoHomeActivity.class,
                InfoHomeActivity.class, RentActivity.class, ShareActivity.class, TeamActivity.class};
        // These arrays run in parallel with buttons and pages. A value of -1 equals the
        // getIntExtra default, so those pages pass only if they carry no infoType or carry -1.
        int[] infoTypes = {-1, 1, 4, 2, -1, 12, 11};
        // The category buttons sit in the header view, the ad pager's parent, so they are searched
        // there.
        View header = (View) home.mHeaderHolder.mAdPager.getParent();
        for (int i = 0; i < buttons.length; i++) {
            click(header.findViewById(buttons[i]));
            Intent page = nextStarted(main);
            assertStarted(pages[i].asSubclass(Activity.class), page);
            assertEquals(infoTypes[i], page.getIntExtra("infoType", -1));
        }

        click(home.getView().findViewById(R.id.tv_search));
        assertStarted(SearchInfoHistoryActivity.class, nextStarted(main));
    }

    /** every group is filled, with items of that school only */
    private static boolean groupsOnlyFrom(HomeFragment home, String school) {
        for (HomeGroup group : home.mAdapter.getData()) {
            // A null or empty group returns false, which keeps the wait going until every group
            // has loaded.
            if (group.itemList == null || group.itemList.isEmpty()) return false;
            for (Info info : group.itemList) {
                if (info.school == null || !school.equals(info.school.schoolName)) return false;
            }
        }
        return true;
    }

    /** the row of a laid-out list that shows text */
    private static View row(RecyclerView list, String text) {
        // Measuring at 4000 px high binds more rows in one pass, and the layout is repeated on
        // each poll because the list may fill only after an earlier pass.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return find(list, text) != null;
        });
        View view = find(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        // Button extends TextView, so buttons are excluded; the search is depth-first and returns
        // the first match.
        if (view instanceof TextView && !(view instanceof Button) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
