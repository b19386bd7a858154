/*
 * Drives the find and old-goods publish screens under Robolectric to check the image strip, the
 * picker's permissions, the reward and price switches, and the login handling. Helpers tap the
 * strip's add button, drain or read the activities the form started, answer the picker with chosen
 * URIs and write real PNG files. The image tests grant the picker permissions before tapping add,
 * so the tap opens the platform image picker, whose maximum shrinks as the strip fills; without
 * them, the tap asks for the permissions instead. The publishing tests then look the item up in
 * the user's own list through the API.
 */
package com.zalravio.info.publish;

import static com.zalravio.info.publish.PublishTestSupport.app;
import static com.zalravio.info.publish.PublishTestSupport.click;
import static com.zalravio.info.publish.PublishTestSupport.idle;
import static com.zalravio.info.publish.PublishTestSupport.mineWith;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.info.publish.PublishTestSupport.openForm;
import static com.zalravio.info.publish.PublishTestSupport.pick;
import static com.zalravio.info.publish.PublishTestSupport.publishAndWait;
import static com.zalravio.info.publish.PublishTestSupport.tapPublishType;
import static com.zalravio.info.publish.PublishTestSupport.text;
import static com.zalravio.info.publish.PublishTestSupport.type;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.InfoMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the publish forms rest on: images picked (at most six), uploaded and published; the
 * picker's permissions; the reward and price switches; the message of an empty form; the login
 * check of the publish grid and an expired login.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {
    /**
     * Requested together and in this order; the refused-permissions test compares the request with
     * this array element by element.
     */
    private static final String[] PICKER_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        PublishTestSupport.setUp();
    }

    /** taps the add button at the end of the image strip */
    private static void tapAddImage(Activity form) {
        RecyclerView strip = form.findViewById(R.id.rv_image);
        // The add button sits after the images, at the last adapter position.
        int footer = strip.getAdapter().getItemCount() - 1;
        // Measured and laid out at a fixed wide size so every position, the footer included, gets
        // a view holder; RecyclerView has none for positions it has not laid out, and the lookup
        // would return null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 200);
        ((ViewGroup) strip.findViewHolderForAdapterPosition(footer).itemView).getChildAt(0).performClick();
        // Lets the permission request or picker start that the tap triggers happen before the
        // caller checks for it.
        idle();
    }

    /** forgets what was started so far, so that what comes next can be checked */
    private static void forgetStarted(Activity activity) {
        // Each pass pops one start-for-result and one plain start until no start-for-result is
        // left, so a later check sees only what starts after this.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /** the picker the form started, checked to be the platform's image picker for at most max */
    private static ShadowActivity.IntentForResult pickerFor(Activity form, int max) {
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        assertEquals(BasePublishActivity.REQUEST_IMAGE_SELECTOR, picker.requestCode);
        // An intent without the max extra reads as 1. With four images already in the strip, the
        // expected max is 2, the room left of six.
        assertEquals(max, picker.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1));
        return picker;
    }

    /** the picker answers with these images, as the platform's picker does */
    private static void pickImages(Activity form, ShadowActivity.IntentForResult picker, Uri... uris) {
        // At least one URI is needed: the first one builds the clip, and the rest are added after
        // it in order.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        // Matched to the picker's start by its intent and delivered as a successful result.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static List<?> strip(BasePublishActivity<?> form) {
        // A copy, so later changes to the strip do not alter the list held for comparison.
        return new ArrayList<>(form.mAdapter.getData());
    }

    private static Uri imageFile(String name, int width, int height, int color) throws Exception {
        // A solid image of the given size, written as a PNG into the cache dir; the distinct sizes
        // let the served images be told apart after upload.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void twoPickedImagesAreUploadedAndPublishedWithTheItem() throws Exception {
        LoginUser user = newLoggedInUser();
        // Granted up front so tapping add opens the picker instead of asking for permissions.
        shadowOf(app()).grantPermissions(PICKER_PERMISSIONS);
        BasePublishActivity<?> form = openForm("/info/PublishFindPage");
        tapAddImage(form);
        // The strip is empty, so the picker may return up to six images.
        pickImages(form, pickerFor(form, 6), imageFile("a.png", 12, 8, 0xFFFF0000), imageFile("b.png", 5, 9, 0xFF0000FF));
        assertEquals(2, strip(form).size());

        String title = "两张图 " + System.nanoTime();
        type(form, R.id.edt_title, title);
        type(form, R.id.edt_intro, "在二教捡到的");
        pick(form, R.id.tv_classify, "招领");
        // The find form needs a reward entry, or the reward switch off, before it publishes; 0 is
        // typed here.
        type(form, R.id.edt_reward, "0");
        publishAndWait(form);

        // The item is found in the user's own find list by its unique title.
        List<InfoMedia> media = mineWith(user, (api, r) -> api.getMyFindInfo(r), title).mediaList;
        assertEquals(2, media.size());
        // The expected sizes follow the pick order, so both the count and the order of the stored
        // images are checked.
        int[][] sizes = {{12, 8}, {5, 9}};
        for (int i = 0; i < 2; i++) {
            // Each stored URL is downloaded and decoded; a matching width and height shows that
            // the picked file itself was uploaded.
            try (InputStream in = new URL(media.get(i).url).openStream()) {
                Bitmap served = BitmapFactory.decodeStream(in);
                assertEquals(sizes[i][0], served.getWidth());
                assertEquals(sizes[i][1], served.getHeight());
            }
        }
    }

    @Test
    public void theImageStripKeepsToSixAndDeletesTheTappedImage() {
        newLoggedInUser();
        shadowOf(app()).grantPermissions(PICKER_PERMISSIONS);
        BasePublishActivity<?> form = openForm("/info/PublishFindPage");
        List<Uri> uris = new ArrayList<>();
        // Seven URIs for six slots; the files need not exist, since nothing is published in this
        // test.
        for (int i = 0; i < 7; i++) uris.add(Uri.parse("file:///sdcard/DCIM/" + i + ".jpg"));

        tapAddImage(form);
        pickImages(form, pickerFor(form, 6), uris.subList(0, 4).toArray(new Uri[0]));
        tapAddImage(form);
        // Four images are in the strip, so the second picker is capped at two.
        pickImages(form, pickerFor(form, 2), uris.subList(4, 6).toArray(new Uri[0]));
        // Both picks together fill the strip in pick order.
        assertEquals(uris.subList(0, 6), strip(form));

        // Clears earlier starts so the null check below sees only what the tap on a full strip
        // starts.
        forgetStarted(form);
        tapAddImage(form);
        assertEquals("最多选择6张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        // a result that comes back while the strip is full adds nothing
        shadowOf(form).callOnActivityResult(BasePublishActivity.REQUEST_IMAGE_SELECTOR, Activity.RESULT_OK,
                new Intent().setData(uris.get(6)));
        idle();
        // The result path shows the max-count resource message and adds nothing, so the strip
        // stays at six.
        assertEquals(app().getString(R.string.info_publish_max_image_count), ShadowToast.getTextOfLatestToast());
        assertEquals(6, strip(form).size());

        RecyclerView strip = form.findViewById(R.id.rv_image);
        // Laid out again after the strip changed, so position 1 has a view holder for its delete
        // button.
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 200);
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgBtn_delete).performClick();
        idle();
        // Position 1 held the second URI; removing it keeps the other five in their order.
        assertEquals(Arrays.asList(uris.get(0), uris.get(2), uris.get(3), uris.get(4), uris.get(5)), strip(form));
    }

    @Test
    public void refusedPermissionsKeepThePickerClosed() {
        newLoggedInUser();
        // No permissions are granted here, so tapping add asks for them.
        BasePublishActivity<?> form = openForm("/info/PublishFindPage");
        tapAddImage(form);
        // Drops anything the tap started, so the final check sees only what the denial starts.
        forgetStarted(form);
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertEquals(Arrays.asList(PICKER_PERMISSIONS), Arrays.asList(request.requestedPermissions));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The denial is delivered with the request's own code, one DENIED for each of the three
        // permissions.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();

        assertEquals(app().getString(R.string.info_publish_need_select_image_permissions), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void anEmptyFormShowsItsMessageAndTheSwitchesClearTheirAmounts() {
        newLoggedInUser();
        BasePublishActivity<?> find = openForm("/info/PublishFindPage");
        // With nothing filled, the intro check fails first; its message appears as a toast and the
        // form stays open.
        click(find, R.id.btn_publish);
        assertEquals(app().getString(R.string.info_publish_input_intro), ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());

        type(find, R.id.edt_reward, "15");
        // Clicking the reward switch clears the typed 15 and disables the field.
        click(find, R.id.check_reward);
        assertEquals("", text(find, R.id.edt_reward));
        assertFalse(find.findViewById(R.id.edt_reward).isEnabled());

        BasePublishActivity<?> goods = openForm("/info/PublishOldGoodsPage");
        type(goods, R.id.edt_price, "30");
        // Choosing free clears the price of 30, disables the field and shows btn_price; clicking
        // btn_price enables the field again and hides the button.
        click(goods, R.id.rbtn_free);
        EditText price = goods.findViewById(R.id.edt_price);
        assertEquals("", price.getText().toString());
        assertFalse(price.isEnabled());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.btn_price).getVisibility());
        click(goods, R.id.btn_price);
        assertTrue(price.isEnabled());
        assertEquals(View.GONE, goods.findViewById(R.id.btn_price).getVisibility());
    }

    @Test
    public void theGridSendsALoggedOutUserToLogIn() {
        // No user is logged in during this test, so tapping the find type on the grid starts the
        // login screen.
        Intent started = tapPublishType("/info/PublishFindPage");
        assertEquals("com.zalravio.user.login.LoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginClosesTheFormWithoutPublishing() {
        LoginUser user = newLoggedInUser();
        BasePublishActivity<?> form = openForm("/info/PublishFindPage");
        // The token is swapped and the login event sent again, so the open form holds the expired
        // token when it publishes.
        user.token = "expired";
        app().getEventManager().getLoginUserEvent().login(user);
        idle();
        type(form, R.id.edt_title, "过期");
        type(form, R.id.edt_intro, "登录已过期时发布");
        // Title, intro, classify and reward are filled so the form passes its checks and the
        // request is sent.
        pick(form, R.id.tv_classify, "寻物");
        type(form, R.id.edt_reward, "1");

        click(form, R.id.btn_publish);
        // A rejected token closes the form; waitFor polls until it is finishing.
        waitFor(form::isFinishing);
        // The expired token also leaves the user logged out, and the form starts no other
        // activity.
        assertFalse(app().getEventManager().getLoginUserEvent().isLogged());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
