/*
 * Covers the update dialog that the main page raises after its version check, and the TaskDialog
 * prompt. One test follows the download path through the mobile-data warning to an install intent
 * served by the app's FileProvider, then checks the written file and the final progress. Another
 * dismisses a normal update, pushes a forced VersionInfo into MainViewModel's LiveData, and checks
 * that the new dialog cannot be cancelled and that its negative button closes the app. The last
 * test recreates a plain activity to check that TaskDialog keeps its text and action.
 */
package com.zalravio.personal.updateDialog;

import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.Screens.idle;
import static com.zalravio.testing.Screens.nextStarted;
import static com.zalravio.testing.Screens.open;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.model.vo.VersionInfo;
import com.zalravio.personal.R;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.personal.main.MainViewModel;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void updateDownloadsWithProgressThenInstallsThroughFileProvider() throws Exception {
        // No login happens here; the dialog still appears, so the version check runs for a
        // logged-out user too.
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        UpdateDialog dialog = waitForDialog(main.getSupportFragmentManager());
        assertEquals("1. 修复已知问题\n2. 优化体验", text(dialog, R.id.tv_update_content));

        // The progress view is captured before the click because its text is read only after the
        // download has ended and the page is finishing.
        TextView progress = dialog.getView().findViewById(R.id.tv_progress);
        click(dialog.getView().findViewById(R.id.btn_positive));
        // on mobile data the user is asked first
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(R.id.tv_content)).getText().toString().contains("没有连接wifi"));
        // Confirming starts the download, and the install intent is started only once the file is
        // written, so waiting for it in nextStarted also waits for the download.
        click(alert.findViewById(R.id.btn_confirm));

        Intent install = nextStarted(main);
        // The intent views a content URI under the app's file provider authority, with the
        // package-archive MIME type and a read grant that lets the installer open that URI.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.zalravio.personal.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is named versionName + ".apk" and sits under apk/ in the external cache; its
        // bytes must equal the server's download body.
        assertEquals("1.0.1.apk", install.getData().getLastPathSegment());
        File apk = new File(main.getExternalCacheDir(), "apk/1.0.1.apk");
        assertEquals("campus market stub apk 1.0.1\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals("已下载: 100%", progress.getText().toString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void plainUpdateCanBeDismissedForcedOneOnlyLeavesTheApp() {
        MainActivity main = open(ARouter.getInstance().build("/main/MainPage"));
        FragmentManager fm = main.getSupportFragmentManager();
        UpdateDialog plain = waitForDialog(fm);
        // A normal update is cancelable, and its negative button removes the fragment without
        // closing the page.
        assertTrue(shadowOf(plain.getDialog()).isCancelable());
        click(plain.getView().findViewById(R.id.btn_negative));
        assertNull(fm.findFragmentByTag(MainActivity.TAG_UPDATE_DIALOG));
        assertFalse(main.isFinishing());

        // A forced VersionInfo (force = 1) is set directly on the activity-scoped MainViewModel's
        // LiveData, so the page reacts as if the server had returned it.
        VersionInfo forced = new VersionInfo();
        forced.title = "重要更新";
        forced.versionName = "2.0";
        forced.content = "必须更新";
        forced.url = StubServer.ensureStarted().baseUrl() + "/download/app.apk";
        forced.force = 1;
        ViewModelProviders.of(main).get(MainViewModel.class).getVersionInfo().setValue(forced);
        UpdateDialog dialog = waitForDialog(fm);
        // assertNotSame shows that a fresh dialog was added, not the dismissed one reused.
        assertNotSame(plain, dialog);
        assertEquals("重要更新(2.0)", text(dialog, R.id.tv_title));
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());
        assertEquals("退出", text(dialog, R.id.btn_negative));

        // On a forced update the negative button is the exit button, and it finishes the activity.
        click(dialog.getView().findViewById(R.id.btn_negative));
        assertTrue(main.isFinishing());
    }

    /**
     * Polls for the tag because the dialog is added after an asynchronous result.
     */
    private static UpdateDialog waitForDialog(FragmentManager fm) {
        waitFor(() -> fm.findFragmentByTag(MainActivity.TAG_UPDATE_DIALOG) != null);
        return (UpdateDialog) fm.findFragmentByTag(MainActivity.TAG_UPDATE_DIALOG);
    }

    private static String text(UpdateDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aTaskPromptKeepsItsTextAndActionAcrossARotation() {
        // A bare AppCompatActivity hosts the prompt, so no other screen of the app is involved.
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class).setup();
        final boolean[] ran = {false};
        // The action writes into a one-element array because a lambda can only capture effectively
        // final locals.
        TaskDialog.show(controller.get().getSupportFragmentManager(), "清除缓存？", "清除", () -> ran[0] = true);
        idle();
        // recreate destroys and rebuilds the activity, so the dialog found afterwards is the one
        // restored by the fragment manager; the idle calls before and after let the show and
        // restore commit.
        controller.recreate();
        idle();
        Dialog shown = ((TaskDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(TaskDialog.TAG)).getDialog();
        assertEquals("清除缓存？", ((TextView) shown.findViewById(R.id.tv_update_content)).getText().toString());
        // Clicking the restored dialog's positive button must still run the action passed before
        // the rotation.
        click(shown.findViewById(R.id.btn_positive));
        assertTrue(ran[0]);
    }
}
