/*
 * Edits the logged-in user's own profile on its edit page. The page starts sub-pages for a result,
 * and the test answers each one itself. Text fields run InputValueActivity for real and feed its
 * result back through receiveResult. Choices are tapped in the SelectItemDialog's list, and the
 * school picker is started and tapped on its first campus row. After saving, the test reads the
 * profile back from the stub server through the app's own UserApi, checks the in-memory login
 * user, and reopens the page to see the values loaded again.
 */
package com.zalravio.user;

import static com.zalravio.testing.TestUtil.waitFor;
import static com.zalravio.user.UserTestSupport.app;
import static com.zalravio.user.UserTestSupport.click;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.user.UserTestSupport.open;
import static com.zalravio.user.UserTestSupport.start;
import static com.zalravio.user.UserTestSupport.string;
import static com.zalravio.user.UserTestSupport.text;
import static com.zalravio.user.UserTestSupport.toast;
import static com.zalravio.user.UserTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.selectSchool.SelectSchoolActivity;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.UserApi;
import com.zalravio.testing.FreshApp;
import com.zalravio.user.editInfo.InputValueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Editing the logged-in user's own profile (/user/EditUserInfoPage).
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    @Before
    public void setUp() {
        FreshApp.use();
        StubServer.ensureStarted();
    }

    /** answers the activity the page started last with resultCode and data */
    private static Intent answer(Activity activity, Intent data) {
        // This takes the entry off the shadow's queue, so input() and pickCampus() must only peek
        // at it first, and answer() consumes it afterwards.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        // The result code is always RESULT_OK, so the page handles each answer as a confirmed
        // choice.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        // The intent that was started is returned so a caller can check how the page started it,
        // as the head-image step does with its action.
        return started.intent;
    }

    /** the value typed into InputValueActivity, started as the edit page started it */
    private static Intent input(Activity editPage, String value) {
        // Peeking leaves the entry in place for the answer() call that follows.
        Intent started = shadowOf(editPage).peekNextStartedActivityForResult().intent;
        Activity input = start(started);
        type(input, R.id.edt_value, value);
        click(input, R.id.tv_complete);
        return shadowOf(input).getResultIntent();
    }

    /** picks the item at position in the SelectItemDialog the page shows */
    private static void select(FragmentActivity page, int position) {
        // The dialog is shown through a fragment transaction committed on the main looper, so it
        // only exists after idling.
        UserTestSupport.idle();
        SelectItemDialog dialog = (SelectItemDialog) page.getSupportFragmentManager()
                .findFragmentByTag(SelectItemDialog.class.getName());
        RecyclerView items = dialog.getView().findViewById(com.zalravio.common.R.id.rv_item);
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        UserTestSupport.idle();
    }

    /** the result of SelectSchoolActivity, started as the edit page started it, after a tap on a campus */
    private static Intent pickCampus(Activity editPage) {
        Activity select = start(shadowOf(editPage).peekNextStartedActivityForResult().intent);
        RecyclerView list = select.findViewById(com.zalravio.common.R.id.rv_school_campus);
        // The school list loads from the server asynchronously, so the test waits for rows before
        // laying them out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // The tall layout makes sure rows are bound far enough down to reach the first campus.
        list.layout(0, 0, 1000, 4000);
        int position = 0;
        // rows are schools, each followed by its campuses
        while (list.getAdapter().getItemViewType(position) == list.getAdapter().getItemViewType(0)) position++;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        UserTestSupport.idle();
        // Tapping a campus closes the picker with the choice as its result.
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    private static Uri headImage() throws Exception {
        // An 8 by 8 solid-colour PNG written to the cache dir. Its file Uri is handed back as if
        // the user had picked it.
        File file = new File(app().getCacheDir(), "head.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void editOwnProfileSavesToTheStandInAndShowsItAgain() throws Exception {
        LoginUser user = newLoggedInUser();
        FragmentActivity page = open(ARouter.getInstance().build("/user/EditUserInfoPage"));
        // The nickname shows only once the profile has loaded from the server.
        waitFor(() -> user.nickName.equals(text(page, R.id.tv_nick)));

        click(page, R.id.layout_nick);
        // input() runs before answer(): it peeks at the started intent and plays the input page,
        // and answer() then consumes that entry and returns the typed value.
        answer(page, input(page, "新昵称"));
        click(page, R.id.layout_sign);
        answer(page, input(page, "天天向上"));
        assertEquals("新昵称", text(page, R.id.tv_nick));

        click(page, R.id.layout_sex);
        select(page, 1);
        assertEquals("女", text(page, R.id.tv_gender));
        click(page, R.id.layout_status);
        // Status item 1 is the choice later saved as is_graduate true.
        select(page, 1);
        click(page, R.id.layout_education);
        select(page, 2);
        assertEquals("硕士", text(page, R.id.tv_education));
        // status and education belong to a school, which has to be picked with them
        click(page, R.id.btn_save);
        // Saving is refused with status and education set but no school.
        assertEquals(string(R.string.user_select_school_hint), toast());
        click(page, R.id.layout_school);
        Intent picked = pickCampus(page);
        answer(page, picked);
        // getResult reads the campus back out of the picker's intent, and the page shows it as the
        // school name and the campus name joined by a space.
        SelectSchoolResult school = SelectSchoolActivity.getResult(picked);
        assertEquals(school.schoolName + " " + school.campusName, text(page, R.id.tv_school));

        click(page, R.id.layout_head);
        Intent pick = answer(page, new Intent().setData(headImage()));
        // The page asks for the head image through the system content chooser, and the test
        // answers with the file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        click(page, R.id.btn_save);
        // Saving uploads the image and the profile asynchronously, so the test waits until the
        // page closes.
        waitFor(page::isFinishing);

        QueryPersonalInfoDTO.Request request = new QueryPersonalInfoDTO.Request();
        request.user_id = user.userId;
        // blockingGet waits on the request in the test thread itself, with no looper involved.
        QueryPersonalInfoDTO.Response saved = app().getRetrofitManager().getApi(UserApi.class)
                .queryPersonalInfo(new ApiRequest<>(request)).blockingGet().body;
        assertEquals("新昵称", saved.nick_name);
        assertEquals("天天向上", saved.autograph);
        assertEquals("女", saved.gender);
        // The saved head picture is a URL under the stub server's image path, which shows the file
        // was uploaded.
        assertTrue(saved.head_pic.startsWith("http://127.0.0.1:8089/img/"));
        assertEquals(school.campusId, saved.school.campus_id);
        assertTrue(saved.school.is_graduate);
        assertEquals("硕士", saved.school.education);
        // The in-memory login user is updated too, not only the server copy.
        LoginUser loginUser = app().getEventManager().getLoginUserEvent().getLoginUser();
        assertEquals("新昵称", loginUser.nickName);
        assertEquals(saved.head_pic, loginUser.headImageUrl);

        // A second page loads the profile from the server again, so the values shown come from
        // what was saved.
        Activity again = open(ARouter.getInstance().build("/user/EditUserInfoPage"));
        waitFor(() -> "新昵称".equals(text(again, R.id.tv_nick)));
        assertEquals("天天向上", text(again, R.id.tv_sign));
    }
}
