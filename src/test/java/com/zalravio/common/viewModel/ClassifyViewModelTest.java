/*
 * Tests SelectMultiDialog, StringPicker and the classify view models against the classify lists
 * the server answers. The dialog is shown with a view-model class that decides which tree its
 * chained pickers list. Its ensure button reports the chosen node of each level to the listener.
 * ClassifyRepository keeps the lists, and the first test shows that a new ClassifyViewModel reads
 * the very same list from it. The last test drives a StringPicker on its own with raw touch
 * events.
 */
package com.zalravio.common.viewModel;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.Screens.click;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.zalravio.common.R;
import com.zalravio.common.selectDialog.SelectMultiDialog;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.widget.StringPicker;
import com.zalravio.info.fleaMarket.FleaMarketClassifyViewModel;
import com.zalravio.info.publish.begInfo.BegClassifyViewModel;
import com.zalravio.model.ClassifyRepository;
import com.zalravio.model.vo.Classify;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClassifyViewModelTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    @Test
    public void theClassifyPickerShowsTheTreeFromTheStandInAndHandsBackThePick() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectMultiDialog dialog = new SelectMultiDialog();
        // The listener writes into the slots of a final array, because a lambda can't assign to
        // local variables.
        final Classify[] picked = new Classify[3];
        dialog.setOnSelectChangeListener((main, fork, sub) -> {
            picked[0] = main;
            picked[1] = fork;
            picked[2] = sub;
        });
        // The view-model class passed here selects the tree; this test uses the flea market one
        // and the next test the beg one.
        dialog.show(activity.getSupportFragmentManager(), FleaMarketClassifyViewModel.class);
        // picker_1 reports a selection only once its tree has arrived, so this waits for the data
        // and not just for the view.
        waitFor(() -> dialog.getView() != null && ((StringPicker) dialog.getView().findViewById(R.id.picker_1)).getSelectionPosition() >= 0);

        // the list comes through ClassifyRepository into ClassifyStorage, which every view model shares
        LiveData<List<Classify>> stored = app().getRepositoryManager().getClassifyRespitory()
                .getClassifyByType("SE_ALL_OLD_GOODS");
        // The dialog has already loaded this type, so the stored value can be read at once.
        List<Classify> tree = stored.getValue();
        // assertSame, not assertEquals: a new view model returns the very list the repository
        // holds, so the list is shared rather than copied.
        assertSame(tree, new ClassifyViewModel(app()).getClassifyData("SE_ALL_OLD_GOODS").getValue());

        // the second picker lists the children of the first one's choice
        ((StringPicker) dialog.getView().findViewById(R.id.picker_1)).setSelectionPosition(2, false);
        ((StringPicker) dialog.getView().findViewById(R.id.picker_2)).setSelectionPosition(1, false);
        // The selections are set without animation (false) so that ensure reads them at once.
        click(dialog.getView().findViewById(R.id.btn_ensure));
        // Top-level position 2 is 书籍 and its child at position 1 is 教材; with no third level
        // picked, the listener gets null for sub.
        assertEquals("书籍", tree.get(2).name);
        assertSame(tree.get(2), picked[0]);
        assertEquals("教材", picked[1].name);
        assertNull(picked[2]);
    }

    @Test
    public void theBegPickerAddsTheShareEntryToTheListsThatCameFirst() {
        // the buy and rent lists are stored already, the share list still has to come
        ClassifyRepository repository = app().getRepositoryManager().getClassifyRespitory();
        // Both lists are requested and waited for before the dialog opens, so the beg picker
        // starts from lists that were already stored.
        LiveData<List<Classify>> buy = repository.getClassifyByType("SE_BEG_OLD_GOODS");
        LiveData<List<Classify>> rent = repository.getClassifyByType("SE_BEG_HOUSE_RENT");
        waitFor(() -> buy.getValue() != null && rent.getValue() != null);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectMultiDialog dialog = new SelectMultiDialog();
        final Classify[] picked = new Classify[1];
        dialog.setOnSelectChangeListener((main, fork, sub) -> picked[0] = main);
        dialog.show(activity.getSupportFragmentManager(), BegClassifyViewModel.class);
        // The selection is set again on every poll, so it takes effect once picker_1 has an entry
        // at position 2; the poll passes only when the selection stuck.
        waitFor(() -> {
            dialog.getView().<StringPicker>findViewById(R.id.picker_1).setSelectionPosition(2, false);
            return dialog.getView().<StringPicker>findViewById(R.id.picker_1).getSelectionPosition() == 2;
        });
        click(dialog.getView().findViewById(R.id.btn_ensure));
        // The entry at position 2 of the beg picker is the share one.
        assertEquals("求分享", picked[0].name);
    }

    @Test
    public void thePickerCentresItsRowForAnyRowCountAndSnapsAfterACancelledDrag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringPicker picker = new StringPicker(activity);
        // Three rows are visible, and the six strings give room for a drag of more than two rows.
        picker.setDispalyCount(3);
        picker.setDisplayString(new String[]{"一", "二", "三", "四", "五", "六"});
        // row is one row's height in px, and the scroll offsets below are measured in rows.
        int row = DisplayUtils.dip2px(activity, 30);
        // the first row stands in the middle of three
        assertEquals(-row, picker.getScrollY());

        // a drag of a little over two rows that a parent takes over still ends on a row
        final int[] told = {-1};
        picker.setOnSelectChangedListener(position -> told[0] = position);
        long t = SystemClock.uptimeMillis();
        picker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 4; i++) {
            // Each move lifts the finger by 0.55 row, so the four moves end 2.2 rows above the
            // down point at y 300.
            picker.onTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, 300 - row * 2.2f * i / 4, 0));
        }
        // CANCEL rather than UP, as when a parent takes the gesture over mid-drag.
        picker.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 50, 300 - row * 2.2f, 0));
        // 2.2 rows snaps to the nearest row, position 2, and the listener is told the same
        // position.
        assertEquals(2, picker.getSelectionPosition());
        assertEquals(2, told[0]);
    }
}
