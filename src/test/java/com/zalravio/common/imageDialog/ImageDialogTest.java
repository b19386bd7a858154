/*
 * Opens the image viewer from a row of InfoAdapter and checks its pager and index text. A
 * RecyclerView holding one goods item with two images is built inside a bare activity, and one
 * image is tapped. The dialog is then found through the activity's fragment manager under its
 * class name.
 */
package com.zalravio.common.imageDialog;

import static com.zalravio.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalravio.common.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDialogTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void aListImageOpensTheViewerAtThatImage() {
        // A bare AppCompatActivity is enough, because the dialog is attached to its support
        // fragment manager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        InfoAdapter adapter = new InfoAdapter();
        list.setAdapter(adapter);
        // The image URLs point at the base URL that ensureStarted returns.
        String base = StubServer.ensureStarted().baseUrl();
        OldGoodsInfo goods = new OldGoodsInfo();
        goods.title = "旧书";
        goods.mediaList = Arrays.asList(new InfoMedia(base + "/img/seed-ad-1.png"), new InfoMedia(base + "/img/seed-ad-2.png"));
        // One list item holding a goods entry with two media, so the viewer should offer two
        // pages.
        adapter.setNewData(Collections.singletonList(new InfoAdapter.InfoItem(goods)));
        // RecyclerView creates rows only during layout, so the list is measured and laid out at
        // 1080 by 2000 px before getChildAt(0) can return the goods row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        // Taps the row's second image view; the assertions below expect the viewer to open at
        // index 1.
        click(list.getChildAt(0).findViewById(com.zalravio.info.R.id.img_2));
        // A null here would mean the tap showed no dialog under its class-name tag.
        ImageDialog dialog = (ImageDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ImageDialog.class.getName());
        ViewPager pager = dialog.getView().findViewById(R.id.vp_image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The index text is the one-based page over the count, so page 1 of 2 reads "2/2".
        assertEquals("2/2", ((TextView) dialog.getView().findViewById(R.id.tv_index)).getText().toString());

        pager.setCurrentItem(0);
        // The text follows the page change at once, with no idle in between.
        assertEquals("1/2", ((TextView) dialog.getView().findViewById(R.id.tv_index)).getText().toString());
        // a tap on the image closes the viewer
        click(pager.getChildAt(0));
        // After the tap the fragment is gone from the manager under that tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ImageDialog.class.getName()));
    }
}
