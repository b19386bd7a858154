package com.zalravio.info;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.InfoModelFactory;
import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;
import com.zalravio.testing.FreshApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * What the browsing tests share: a fresh app against the backend stand-in, the school a user picks,
 * and the titles a list shows.
 */
final class BrowseTestSupport {
    private BrowseTestSupport() {
    }

    /** call in @Before: InfoModelFactory, like lifecycle's factory, keeps the first App in a static */
    static void freshApp() {
        FreshApp.use();
        try {
            Field field = InfoModelFactory.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer.ensureStarted();
    }

    /** picks a seeded school and campus, as the select-school page hands them back */
    static void selectSchool(long schoolId, String schoolName, long campusId, String campusName, String city) {
        School school = new School();
        school.id = schoolId;
        school.name = schoolName;
        Campus campus = new Campus();
        campus.id = campusId;
        campus.schoolId = schoolId;
        campus.name = campusName;
        campus.city = city;
        app().getEventManager().getSelectSchoolEvent().selectSchool(new SelectSchoolResult(school, campus));
    }

    /** 示例大学 东校区 (campus 102, 广州市); 示例大学's other campus is 101, 滨海理工学院's is 201 in 深圳市 */
    static void selectEastCampus() {
        selectSchool(1, "示例大学", 102, "东校区", "广州市");
    }

    /** the titles of the info rows the list shows */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((InfoAdapter.InfoItem) item).info.title);
        }
        return titles;
    }

    /**
     * waits until the list shows every title of shown and none of hidden, scrolling down for more
     * pages (other tests of the JVM may have published more items on the shared stand-in, so lists
     * are checked, not matched)
     */
    static void waitShows(RecyclerView list, List<String> shown, List<String> hidden) {
        try {
            waitFor(() -> {
                List<String> titles = titles(list);
                if (titles.containsAll(shown) && Collections.disjoint(titles, hidden)) return true;
                // scrolls to the end, as a user does, which loads the next page
                if (list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected " + shown + " and not " + hidden + " but the list shows "
                    + titles(list), e);
        }
    }

    /** clicks the entry at position of the menu (ListPopupWindow) shown last */
    static void clickMenu(int position) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** the page of another area that the intent starts, named so that this test compiles without it */
    static void assertOpens(String activityClassName, Intent intent) {
        assertEquals(activityClassName, intent.getComponent().getClassName());
    }

    /** the spinners of a filter bar, in order */
    static List<Spinner> spinners(ViewGroup bar) {
        List<Spinner> spinners = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof Spinner) spinners.add((Spinner) child);
        }
        return spinners;
    }

    /** picks the entry named name, as a tap in the drop-down does */
    static void choose(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + name + " in the spinner");
    }
}
