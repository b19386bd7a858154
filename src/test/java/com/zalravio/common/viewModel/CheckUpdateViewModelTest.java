/*
 * Checks CheckUpdateViewModel's version check against the server's answer, and checks that a
 * second call made right after the first one does not ask again. The time of the check is read
 * back from SharedPreferenceUtils under LAST_CHECK_KEY.
 */
package com.zalravio.common.viewModel;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.model.vo.VersionInfo;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateViewModelTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void theVersionCheckAnswersFromTheStandInAndWaitsBeforeAskingAgain() {
        CheckUpdateViewModel viewModel = new CheckUpdateViewModel(app());
        // The answer arrives later, so waitFor polls the LiveData until it holds a value.
        viewModel.refreshDataIfNeed();
        waitFor(() -> viewModel.getVersionInfo().getValue() != null);
        VersionInfo version = viewModel.getVersionInfo().getValue();
        assertEquals("1.0.1", version.versionName);
        assertEquals(0, version.force);
        assertTrue(version.url.endsWith("/download/app.apk"));

        // a non-forced answer is remembered, so a check right after does not ask again
        long checked = (long) SharedPreferenceUtils.getParam(app(), CheckUpdateViewModel.LAST_CHECK_KEY, 0L);
        // getParam returns the 0L default when nothing was written, so a value above 0 proves that
        // a check time was stored.
        assertTrue(checked > 0);
        viewModel.refreshDataIfNeed();
        idle();
        // The second call is followed only by idle(), with no waiting for the network, and the
        // load status must then be 2.
        assertEquals(2, LoadStatusSpec.getStatus(viewModel.getLoadStatusSpec().getValue()));
    }
}
