/*
 * Runs the whole app inside Robolectric as one test, with native graphics so that views really
 * draw. walk goes from page to page, taking each next page from the intent that the previous step
 * started, either with a click or with an ARouter path through route. Every page then passes
 * through shot, which waits with settle, writes the drawn window to a numbered PNG and prints its
 * visible texts and any toast. mCount is the only state carried between steps, so the file numbers
 * follow the order of the walk. The my tab is shot both before and after Screens.login.
 */
package com.zalravio;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.personal.R;
import com.zalravio.testing.FreshApp;
import com.zalravio.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start command: starts the backend stand-in and the app from its manifest's
 * launcher, walks the screens a new user reaches, writes a PNG of each to target/screens/ and
 * prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Raised once per shot, so the PNG numbers run in walk order.
     */
    private int mCount;

    @Test
    public void walk() throws Exception {
        StubServer.ensureStarted();
        FreshApp.use();

        // getComponent() names the launcher activity. Class.forName with asSubclass turns that
        // name into the class buildActivity needs, and setup() takes it through create, start and
        // resume.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        shot(welcome, "welcome");

        click(welcome.findViewById(R.id.btn_jump));
        Activity guide = start(nextStarted(welcome));
        shot(guide, "guide");
        ViewPager pager = guide.findViewById(R.id.pager);
        // Jumps to the last page without animation (false) so that its btn_go is the button that
        // gets pressed.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        shot(guide, "guide-last");
        // The pager's pages sit side by side in the view tree, so several btn_go views can exist;
        // lastVisible picks the last visible one.
        click(lastVisible(guide.getWindow().getDecorView(), R.id.btn_go));

        Activity main = start(nextStarted(guide));
        settle();
        shot(main, "main-home");
        // tabs and names are parallel: tab i is clicked and then shot as names[i].
        int[] tabs = {R.id.rbtn_circle, R.id.rbtn_publish, R.id.rbtn_my};
        String[] names = {"main-circle", "main-publish", "main-my-logged-out"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            settle();
            shot(main, names[i]);
        }

        // pages a new user opens from the main page
        route(main, "/user/LoginPage", "login");
        // The home tab is selected again so that btn_select_school is looked up on the home
        // content after the other tabs were visited.
        click(main.findViewById(R.id.rbtn_home));
        settle();
        click(main.findViewById(R.id.btn_select_school));
        shot(start(nextStarted(main)), "select-school");
        route(main, "/info/SearchHistoryPage", "search-history");
        String[] categories = {"/info/FleaMarketPage", "/info/RentHomePage", "/info/HouseHomePage",
                "/info/SharePage", "/info/TeamPage"};
        // Parallel to categories: a non-null entry is the text of a row to open on that list page,
        // and null means the list is only shot.
        String[] rows = {"求购二手自行车", null, null, "高数课件分享", null};
        for (int i = 0; i < categories.length; i++) {
            String path = categories[i];
            // The shot name is the path's last segment; for "/info/FleaMarketPage" it is
            // "FleaMarketPage".
            Activity list = route(main, path, path.substring(path.lastIndexOf('/') + 1));
            if (rows[i] != null) {
                // an item opened from its list: its detail page, with no message
                click(row(list.getWindow().getDecorView(), rows[i]));
                shot(start(nextStarted(list)), "detail-" + rows[i]);
            }
        }
        // Opens a detail page directly by id and type, with no list in between.
        ARouter.getInstance().build("/info/InfoDetailPage").withLong("infoID", 1)
                .withString("infoType", "OLD_GOODS").navigation(main);
        shot(start(nextStarted(main)), "detail-by-id");

        // the same user logged in
        Screens.login("13800000001", "123456");
        // After login the my tab is shot again, now in its logged-in state.
        click(main.findViewById(R.id.rbtn_my));
        settle();
        shot(main, "main-my-logged-in");
        String[] pages = {"/main/SettingPage", "/main/FeedbackPage", "/main/AboutUsPage",
                "/message/NotificationPage", "/message/SystemMessagePage", "/info/MyPublishPage",
                "/info/MyCollectPage", "/info/PublishOldGoodsPage", "/user/EditUserInfoPage"};
        for (String path : pages) {
            route(main, path, path.substring(path.lastIndexOf('/') + 1));
        }
    }

    private Activity route(Activity from, String path, String name) throws Exception {
        // Drains every intent still queued on from, so that nextStarted below returns the page
        // this navigation starts and not one left by an earlier click.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // pages started earlier are not this one
        }
        ARouter.getInstance().build(path).navigation(from);
        Activity page = start(nextStarted(from));
        settle();
        shot(page, name);
        return page;
    }

    /** the list row that shows the text */
    private static View row(View root, String text) {
        // findViewsWithText fills an ArrayList, hence the cast; found.get(0) throws when nothing
        // on screen shows the text.
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // The loop climbs from the text view up to the RecyclerView's direct child, which is the
        // row itself, so the click lands where the adapter handles it.
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** lets the stand-in's answers arrive */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idle() with a 40 ms sleep each give work from other threads about 600
        // ms to arrive and run on the main looper.
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(40);
        }
    }

    /**
     * collect keeps depth-first tree order, and the loop walks it backwards so that the last
     * visible match wins; if none is visible the walk fails.
     */
    private static View lastVisible(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (int i = found.size() - 1; i >= 0; i--) {
            if (found.get(i).getVisibility() == View.VISIBLE) return found.get(i);
        }
        throw new AssertionError("no visible view " + id);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, found);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        // Settles first so that answers arriving late are part of the picture.
        settle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; with the class's qualifiers (360 by 640
        // dp at xhdpi, 2 px per dp) the screen is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The names are zero-padded in shot order, so the first file is 01-welcome.png and the
        // files sort as the walk went.
        File file = new File(dir, String.format("%02d-%s.png", ++mCount, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Views of fragments that the manager reports as hidden are collected so that texts skips
        // their whole subtree.
        List<View> hidden = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isHidden()) hidden.add(fragment.getView());
            }
        }
        List<String> texts = new ArrayList<>();
        texts(root, hidden, texts);
        // Prints the PNG path, the activity's class, at most the first 12 texts, and the latest
        // toast when there was one.
        System.out.printf("%s: %s shows %s%s%n", file, activity.getClass().getSimpleName(),
                texts.subList(0, Math.min(texts.size(), 12)), ShadowToast.getTextOfLatestToast() == null
                        ? "" : ", message " + ShadowToast.getTextOfLatestToast());
        // Resets the toast so that one page's message is not printed again for the next page.
        ShadowToast.reset();
    }

    private static void texts(View view, List<View> hidden, List<String> out) {
        // A view that isn't shown, or that is a hidden fragment's root, ends the descent for its
        // whole subtree.
        if (!view.isShown() || hidden.contains(view)) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only text that is non-empty after trimming is kept, with line breaks turned into
            // spaces so that each entry prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), hidden, out);
        }
    }
}
