/*
 * Drives BasePageViewModel through a subclass whose onLoad serves the numbers 1 to 25 in pages and
 * fails on demand. Loads finish asynchronously, so the test polls the exposed LiveData (data,
 * more-data flag, total, message, load status) with waitFor. It also checks which page numbers
 * onLoad was asked for, and in what order.
 */
package com.zalravio.common.viewModel.page;

import static com.zalravio.testing.Screens.app;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.LoadStatusSpec;
import com.zalravio.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class BasePageViewModelTest {

    /** pages over the numbers 1..25; fails while fail is set */
    public static class NumberViewModel extends BasePageViewModel<Integer> {
        /**
         * Read on every onLoad call, so setting it between calls turns only the next load into an
         * error.
         */
        boolean fail;
        /**
         * Records pages in the order onLoad receives them. The test expects 1, 2, 3, 4, then 1
         * again after the refresh.
         */
        final List<Integer> requestedPages = new ArrayList<>();

        public NumberViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        public Single<ListResponse<Integer>> onLoad(int page, int pageCount) {
            requestedPages.add(page);
            if (fail) return Single.error(new Exception("网络异常"));
            List<Integer> items = new ArrayList<>();
            // With 10 per page, page 3 yields 21 to 25. Page 4 starts at 31, which is past the cap
            // of 25, so it is empty.
            for (int i = (page - 1) * pageCount + 1; i <= Math.min(25, page * pageCount); i++) items.add(i);
            // The total is 25 on every page, and getTotalCount reports it.
            return Single.just(new ListResponse<>(25, items));
        }
    }

    @Before
    public void setUp() {
        FreshApp.use();
    }

    @Test
    public void pagesAppendUntilTheTotalAndRefreshStartsOver() {
        NumberViewModel vm = new NumberViewModel(app());
        vm.refreshDataIfNeed();
        // The first load brings 10 items, so the base class asks for 10 per page.
        waitFor(() -> size(vm) == 10);
        assertTrue(vm.hasMoreData().getValue());
        assertEquals(25, (int) vm.getTotalCount().getValue());

        vm.loadMore();
        waitFor(() -> size(vm) == 20);
        vm.loadMore();
        waitFor(() -> size(vm) == 25);
        assertFalse(vm.hasMoreData().getValue());
        assertEquals(25, (int) vm.getData().getValue().get(24));

        // a failed page keeps the list and reports status 3 with the message; the same page is asked again
        vm.fail = true;
        vm.loadMore();
        waitFor(() -> status(vm) == 3);
        assertEquals("网络异常", vm.getMessage().getValue());
        assertEquals(25, size(vm));

        vm.fail = false;
        vm.refreshFromUser();
        waitFor(() -> size(vm) == 10 && status(vm) == 2);
        assertEquals(1, (int) vm.getData().getValue().get(0));
        assertEquals(java.util.Arrays.asList(1, 2, 3, 4, 1), vm.requestedPages);
    }

    private static int size(BasePageViewModel<?> vm) {
        return vm.getData().getValue() == null ? 0 : vm.getData().getValue().size();
    }

    private static int status(BasePageViewModel<?> vm) {
        Integer spec = vm.getLoadStatusSpec().getValue();
        // A null spec counts as 0, which no wait looks for, so a wait keeps polling until a status
        // is posted.
        return spec == null ? 0 : LoadStatusSpec.getStatus(spec);
    }
}
