package com.zalravio.info.publish;

import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravio.common.App;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.selectDialog.SelectMultiDialog;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.StringPicker;
import com.zalravio.info.R;
import com.zalravio.info.publishType.PublishTypeAdapter;
import com.zalravio.info.publishType.PublishTypeFragment;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.vo.Info;
import com.zalravio.testing.FreshApp;
import com.zalravio.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Single;
import stubserver.StubServer;

/**
 * Opens the publish forms the way the app does (the publish grid, ARouter, a logged-in user) and
 * works their views and pickers as a user would, against the backend stand-in.
 */
final class PublishTestSupport {
    /** the intent that started each open picker page */
    private static final Map<Activity, Intent> sRequests = new WeakHashMap<>();

    private PublishTestSupport() {
    }

    /** The main page's publish tab: hosts PublishTypeFragment as MainActivity does. */
    public static class GridHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new PublishTypeFragment(), PublishTypeFragment.TAG)
                    .commitNow();
        }
    }

    static App app() {
        return Screens.app();
    }

    static void idle() {
        Screens.idle();
    }

    /** the stand-in running and the test's own App in the libraries' statics; call in @Before */
    static void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
    }

    /** taps the publish grid's cell for route and returns what that started */
    static Intent tapPublishType(String route) {
        GridHost host = Robolectric.buildActivity(GridHost.class).setup().get();
        RecyclerView grid = host.findViewById(R.id.rv_type);
        PublishTypeAdapter adapter = (PublishTypeAdapter) grid.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).routePath.equals(route)) position = i;
        }
        assertTrue("no grid cell for " + route, position >= 0);
        clickItem(grid, position);
        return Screens.nextStarted(host);
    }

    /** opens a publish form from the grid */
    static <A extends Activity> A openForm(String route) {
        return start(tapPublishType(route));
    }

    static <A extends Activity> A start(Intent intent) {
        assertNotNull("no activity started", intent);
        return Screens.start(intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** clicks, then lets the main thread run (the debounced listeners re-enable through it) */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** lays the list out and clicks the row at position */
    static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** waits until the stand-in's classify list of key has reached the app */
    static void waitForClassify(String key) {
        waitFor(() -> app().getRepositoryManager().getClassifyRespitory().getClassifyByType(key).getValue() != null);
    }

    /** clicks id, which opens a SelectItemDialog, and picks the entry reading item */
    static void pick(FragmentActivity form, int id, String item) {
        click(form, id);
        SelectItemDialog dialog = (SelectItemDialog) form.getSupportFragmentManager()
                .findFragmentByTag(SelectItemDialog.class.getName());
        assertNotNull("no item dialog", dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.rv_item);
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int position = items.indexOf(item);
        assertTrue(item + " not among " + items, position >= 0);
        clickItem(list, position);
    }

    /** clicks id, which opens a SelectMultiDialog, turns its two pickers and confirms */
    static void pickTwoLevels(FragmentActivity form, int id, int first, int second) {
        click(form, id);
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(SelectMultiDialog.class.getName());
        assertNotNull("no classify dialog", dialog);
        idle();
        View root = dialog.getView();
        ((StringPicker) root.findViewById(R.id.picker_1)).setSelectionPosition(first, false);
        ((StringPicker) root.findViewById(R.id.picker_2)).setSelectionPosition(second, false);
        root.findViewById(R.id.btn_ensure).performClick();
        idle();
    }

    /** clicks id, which starts a picker page for a result, and returns that page */
    static <P extends Activity> P openPicker(Activity form, int id) {
        click(form, id);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        P picker = start(request);
        sRequests.put(picker, request);
        return picker;
    }

    /** hands the finished picker's result back to the form, as the system does */
    static void returnResult(Activity form, Activity picker) {
        assertTrue("picker still open", picker.isFinishing());
        shadowOf(form).receiveResult(sRequests.remove(picker), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    /** clicks publish and waits for the form to hand over to the success page */
    static void publishAndWait(Activity form) {
        click(form, R.id.btn_publish);
        try {
            waitFor(form::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not published; last message: " + ShadowToast.getTextOfLatestToast(), e);
        }
        Screens.assertStarted(PublishSuccessActivity.class, Screens.nextStarted(form));
    }

    interface MyList<T extends Info> {
        Single<ApiResponse<GetInfoDTO.Response<T>>> get(InfoApi api, ApiRequest<?> request);
    }

    /** the logged-in user's items of one kind, as the stand-in lists them */
    static <T extends Info> List<T> mine(LoginUser user, MyList<T> list) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = 1;
        request.one_page_num = 50;
        ApiResponse<GetInfoDTO.Response<T>> response = list.get(
                app().getRetrofitManager().getApi(InfoApi.class), new ApiRequest<>(user.token, request)).blockingGet();
        assertEquals(response.response.message, 0, response.response.retcode);
        return response.body.info_list;
    }

    /** the one item of the user's list whose title (or, with no title, description) is key */
    static <T extends Info> T mineWith(LoginUser user, MyList<T> list, String key) {
        T found = null;
        for (T item : mine(user, list)) {
            if (key.equals(item.title) || (item.title == null && key.equals(item.description))) {
                assertTrue("listed twice: " + key, found == null);
                found = item;
            }
        }
        assertNotNull("not listed: " + key, found);
        return found;
    }
}
