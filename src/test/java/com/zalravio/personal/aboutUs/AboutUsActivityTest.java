/*
 * Checks that the about page shows the version label and that its back button finishes the page;
 * no server is involved, so only a fresh App is set up.
 */
package com.zalravio.personal.aboutUs;

import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.personal.R;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        FreshApp.use();
    }

    @Test
    public void aboutUsShowsTheInstalledVersion() {
        AboutUsActivity page = open(ARouter.getInstance().build("/main/AboutUsPage"));
        assertEquals("版本 1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        // The back click finishes the page during the click itself, so the assertion needs no
        // wait.
        click(page.findViewById(R.id.imgBtn_back));
        assertTrue(page.isFinishing());
    }
}
