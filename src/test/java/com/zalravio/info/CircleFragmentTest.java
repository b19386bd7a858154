/*
 * Covers the circle fragment, reached either through the main page's circle button or added alone
 * to a plain FragmentActivity. Each test selects the east campus first and advances the main
 * looper by 400 ms. It then finds the pager's pages by their fragment tags and waits for the
 * expected titles. Lists are checked rather than matched because other tests may add posts on the
 * shared stub server.
 */
package com.zalravio.info;

import static com.zalravio.info.BrowseTestSupport.clickMenu;
import static com.zalravio.info.BrowseTestSupport.selectEastCampus;
import static com.zalravio.info.BrowseTestSupport.waitShows;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.circle.CircleFragment;
import com.zalravio.info.searchInfo.SearchCircleActivity;
import com.zalravio.info.view.EnhanceTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The circle tab of the main page: this school's newest posts, the nationwide hot posts and the
 * popup that changes their scope.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    @Before
    public void setUp() {
        BrowseTestSupport.freshApp();
    }

    /**
     * FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the page is
     * looked up by that tag in the child manager. Until the pager has built that position the
     * lookup is null and this throws.
     */
    private static RecyclerView page(Fragment circle, int position) {
        Fragment page = circle.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page.getView().findViewById(R.id.rv_circle);
    }

    @Test
    public void tabsListPostsAndThePopupNarrowsTheHotOnes() {
        selectEastCampus();
        // the main page (personal area), opened by its route
        FragmentActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        click(main.findViewById(R.id.rbtn_circle));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(CircleFragment.TAG) != null);
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag(CircleFragment.TAG);
        // the pages are refreshed 400 ms after the tab is built
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Page 0 holds only this campus's posts. Page 1, the hot posts, starts wider and shows
        // both.
        waitShows(page(circle, 0), asList("今天食堂出新菜了"), asList("实习经验分享"));
        waitShows(page(circle, 1), asList("今天食堂出新菜了", "实习经验分享"), asList());

        EnhanceTabLayout tabs = circle.getView().findViewById(R.id.enhance_tab_layout);
        TextView hotTab = (TextView) tabs.getTabLayout().getTabAt(1).getCustomView();
        // Clicking the hot tab opens a popup menu rather than only switching tabs.
        click(hotTab);
        // The second popup entry renames the hot tab and must leave it selected, while narrowing
        // its list so the other campus's post drops out.
        clickMenu(1);
        assertEquals("全市热门", hotTab.getText().toString());
        assertEquals(1, tabs.getTabLayout().getSelectedTabPosition());
        waitShows(page(circle, 1), asList("今天食堂出新菜了"), asList("实习经验分享"));

        click(circle.getView().findViewById(R.id.iv_search));
        // The search icon starts the circle search page from the main activity.
        assertStarted(SearchCircleActivity.class, nextStarted(main));
    }

    @Test
    public void pagesBuiltAfterTheDelayStillGetTheirScope() {
        selectEastCampus();
        // The host is only created and started, so the 400 ms can elapse before resume and visible
        // lay the pages out.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create().start();
        CircleFragment circle = new CircleFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        // the 400 ms pass before the pager lays out its pages, as on a slow device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The pages are built only now, and page 0 must still get the campus scope even though the
        // refresh fired earlier.
        host.resume().visible();
        waitShows(page(circle, 0), asList("今天食堂出新菜了"), asList("实习经验分享"));
    }
}
