package com.zalravio.personal.welcome;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.assertStarted;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalravio.personal.R;
import com.zalravio.personal.guide.GuideActivity;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The app's start: the manifest's launcher leads to the guide on the first launch and to the main
 * page on every later one, through ARouter.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void launcherOpensGuideFirstThenMainPage() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        // first launch: the jump button opens the guide
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        click(first.get().findViewById(R.id.btn_jump));
        assertStarted(GuideActivity.class, nextStarted(first.get()));
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        // next launch: after three seconds the main page opens
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertStarted(MainActivity.class, nextStarted(second));
        assertTrue(second.isFinishing());
    }
}
