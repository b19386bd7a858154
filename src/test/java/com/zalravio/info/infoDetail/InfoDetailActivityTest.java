/*
 * Drives the info detail page under Robolectric against StubServer, with two fixed accounts. The
 * owner publishes items through StubApi, and then the viewer, or nobody, opens the page. The local
 * open navigates with ARouter and takes the started intent from the application shadow. It then
 * builds the activity with Robolectric.setup and records the controller so tearDown can destroy
 * it. Tests cover the holder and title for each type, images, profile, chat and report, comments,
 * replies and collecting, login-gated actions, and comment paging. Helpers read the comment
 * adapter, the private more menu and the server's collections.
 */
package com.zalravio.info.infoDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalravio.common.App;
import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.info.vo.CommentItem;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.testing.FreshApp;
import com.zalravio.testing.Screens;
import com.zalravio.testing.StubApi;
import com.zalravio.testing.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The info detail page (/info/InfoDetailPage) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {
    private static final String OWNER = "13800000001"; // 小明, accepts chat messages
    private static final String VIEWER = "13800000002"; // 小红
    private static final String PASSWORD = "123456";
    /**
     * Path prefix joined with endpoint names for the info API calls made through StubApi.
     */
    private static final String I = "/runningman/info/";

    private App app;
    /**
     * Controllers of every page open opened in the current test, so tearDown can take each through
     * its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        FreshApp.use();
        // app is read after FreshApp.use so it refers to the application of the current test.
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // pause, stop and destroy follow the activity lifecycle in order, so no page stays running
        // into the next test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Each kind the page handles, opened by id and type (as from a collection), shows its holder. */
    @Test
    public void opensEveryTypeWithItsHolder() {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        // The nanoTime tag makes each title unique, so the item opened from its parcel can be
        // matched by title below.
        String tag = "详情" + System.nanoTime();
        // type, submit path, own list path, fields, view the holder fills, its text, page title
        Object[][] kinds = {
                {"OLD_GOODS", I + "submit_old_goods", I + "get_old_goods_list", "{tags:'书,数学',price:'30'}", R.id.tv_classify, "书 数学", R.string.info_detail_goods_title},
                {"GOODS_RENT", I + "submit_goods_rent", I + "get_goods_rent_list", "{goods_rent_price:'20',transaction_type:'元/天'}", R.id.tv_price, "20元/天", R.string.info_detail_rent_goods_title},
                {"HOUSE_RENT", I + "submit_house_rent", I + "get_house_rent_list", "{rent_way:'整租',gender_claim:'不限'}", R.id.tv_condition, "整租 不限", R.string.info_detail_house_title},
                {"RUNNER_INFO", I + "submit_runner_info", I + "get_runner_info_list", "{start_address:'图书馆',end_address:'宿舍'}", R.id.tv_start_address, "图书馆", R.string.info_detail_runner_title},
                {"FIND_INFO", I + "submit_find_info", I + "get_find_info_list", "{reward_price:'50',species_name:'寻物'}", R.id.tv_reward, app.getString(R.string.info_find_reward_format, "50"), "寻物详情"},
                {"GENERAL", I + "submit_general", I + "get_general_info_list", "{reward_price:'10'}", R.id.tv_reward, "10", R.string.info_detail_help_title},
                {"COMBINE_TEAM", I + "submit_combine_team", I + "get_combine_team_list", "{effective_range:'全校'}", R.id.tv_limit, "面向范围：全校", R.string.info_detail_team_title},
                {"SHARE_INFO", I + "submit_share_info", I + "get_share_info_list", "{share_type:'资料'}", R.id.tv_content, "说明SHARE_INFO", R.string.info_detail_share_title},
                {"STUDENT_COMMUNITY", "/runningman/student_community/submit", "/runningman/student_community/my_release", "{content:'圈子内容'}", R.id.tv_content, "圈子内容", R.string.info_detail_circle_title},
                {"beg_buy", I + "submit_beg_house_rent_info", I + "get_beg_house_rent_list", "{info_type:'beg_buy'}", R.id.tv_intro, "说明beg_buy", R.string.info_detail_beg_buy_title},
                {"beg_rent", I + "submit_beg_house_rent_info", I + "get_beg_house_rent_list", "{info_type:'beg_rent'}", R.id.tv_intro, "说明beg_rent", R.string.info_detail_beg_rent_title},
                {"beg_share", I + "submit_beg_house_rent_info", I + "get_beg_house_rent_list", "{info_type:'beg_share'}", R.id.tv_intro, "说明beg_share", R.string.info_goto_share_title},
        };
        // Each ids[i] is the id StubApi.publish returns for kinds[i]. The loop below opens each
        // kind by that id.
        long[] ids = new long[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            // Gson's JsonParser reads leniently, so the table's single-quoted, unquoted-name field
            // text parses.
            JsonObject item = new JsonParser().parse((String) kinds[i][3]).getAsJsonObject();
            item.addProperty("title", tag + kinds[i][0]);
            // The description "说明" plus the type is the text expected for SHARE_INFO and the beg
            // kinds, for example 说明beg_rent.
            item.addProperty("description", "说明" + kinds[i][0]);
            ids[i] = StubApi.publish(owner.token, (String) kinds[i][1], (String) kinds[i][2], item);
        }
        // The viewer logs in after all items are published, so each page shows another user's
        // item.
        LoginUser viewer = Screens.login(VIEWER, PASSWORD);

        for (int i = 0; i < kinds.length; i++) {
            String type = (String) kinds[i][0];
            InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                    .withLong("infoID", ids[i]).withString("infoType", type));
            View detail = detailView(a);
            // the poster is known (小明 accepts chat) and no message was shown at opening
            TestUtil.waitFor(() -> a.mImgBtnChat.getVisibility() == View.VISIBLE);
            assertNull(type, ShadowToast.getTextOfLatestToast());
            Object title = kinds[i][6];
            // Column 6 holds either a string resource id, resolved here, or literal text such as
            // FIND_INFO's 寻物详情. The type is the assertion message, so a failure names the kind.
            assertEquals(type, title instanceof Integer ? app.getString((Integer) title) : title, a.mTvTitle.getText().toString());
            assertEquals(type, kinds[i][5], ((TextView) detail.findViewById((Integer) kinds[i][4])).getText().toString());
            if (type.startsWith("beg_")) {
                // the beg holder's own layout, not the fallback one
                assertNull(type, detail.findViewById(R.id.tv_reward));
            }
        }

        // a beg_share item is collected under the beg kind and keeps its own page
        InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                .withLong("infoID", ids[11]).withString("infoType", "beg_share"));
        View detail = detailView(a);
        InfoDetailViewModel vm = new ViewModelProvider(a).get(InfoDetailViewModel.class);
        // Waits until the item's initial collected state has loaded, so the click toggles from a
        // known value.
        TestUtil.waitFor(() -> vm.getIsCollected().getValue() != null);
        Screens.click(a.findViewById(R.id.imgBtn_collect));
        TestUtil.waitFor(() -> Boolean.TRUE.equals(vm.getIsCollected().getValue()));
        // ids[11] is the beg_share item. The server records its collection as BEG_HOUSE_RENT,
        // while the view model still reports beg_share and the page keeps the share title.
        assertEquals("BEG_HOUSE_RENT", collection(viewer, ids[11]).get("info_type").getAsString());
        assertEquals("beg_share", vm.getInfo().getValue().getInfoType());
        assertEquals(app.getString(R.string.info_goto_share_title), a.mTvTitle.getText().toString());

        // opened with the item itself, as from a list
        JsonObject req = new JsonObject();
        req.addProperty("info_id", ids[0]);
        // Fetches the item's detail JSON from the server and parses it into OldGoodsInfo. The page
        // is then opened with only the "info" parcelable, with no id or type extras.
        OldGoodsInfo info = new Gson().fromJson(StubApi.post(I + "get_old_goods_detail", "", req), OldGoodsInfo.class);
        a = open(ARouter.getInstance().build("/info/InfoDetailPage").withParcelable("info", info));
        assertEquals(tag + "OLD_GOODS", ((TextView) detailView(a).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Images open the viewer, the poster opens their profile, chat and the report menu. */
    @Test
    public void posterImagesChatAndReport() throws Exception {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        // One png media entry at the server's base URL, so the image pager has exactly one page.
        JsonObject item = new JsonParser().parse("{medias:[{media_type:'png',media_name:'"
                + StubServer.ensureStarted().baseUrl() + "/img/seed-pic-1.png'}]}").getAsJsonObject();
        item.addProperty("title", "台灯" + System.nanoTime());
        item.addProperty("description", "八成新");
        long id = StubApi.publish(owner.token, I + "submit_old_goods", I + "get_old_goods_list", item);
        Screens.login(VIEWER, PASSWORD);

        InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                .withLong("infoID", id).withString("infoType", "OLD_GOODS"));
        View detail = detailView(a);
        // The detail fragment is kept so its child fragments can be searched for the ImageDialog
        // after the image is tapped.
        Fragment fragment = a.getSupportFragmentManager().findFragmentByTag(InfoDetailFragment.TAG);

        ViewPager pager = detail.findViewById(R.id.pager_image);
        assertEquals(View.VISIBLE, pager.getVisibility());
        TestUtil.waitFor(() -> pager.getChildCount() == 1);
        Screens.click(pager.getChildAt(0));
        TestUtil.waitFor(() -> fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ImageDialog));

        Screens.click(detail.findViewById(R.id.layout_user));
        // Targets outside this module are matched by class name, because nextStarted compares the
        // intent's component class name.
        Intent profile = nextStarted("com.zalravio.user.userInfo.UserInfoActivity");
        assertEquals(owner.userId, ((BaseUserInfo) profile.getParcelableExtra("userInfo")).userId);

        TestUtil.waitFor(() -> a.mImgBtnChat.getVisibility() == View.VISIBLE);
        Screens.click(a.mImgBtnChat);
        // The chat page's title is the owner's nickname, 小明.
        assertEquals("小明", nextStarted("jiguang.chat.activity.ChatActivity").getStringExtra("chatTitle"));

        // Item 0 of the more menu starts the report page for the poster.
        moreMenu(a).performItemClick(0);
        Intent report = nextStarted("com.zalravio.user.report.ReportUserActivity");
        assertEquals(owner.userId, ((BaseUserInfo) report.getParcelableExtra("userInfo")).userId);
    }

    /** A second user comments and collects (and un-collects), the owner replies. */
    @Test
    public void commentReplyAndCollect() {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        JsonObject item = new JsonObject();
        item.addProperty("title", "高数求助" + System.nanoTime());
        item.addProperty("description", "第三题");
        long id = StubApi.publish(owner.token, I + "submit_general", I + "get_general_info_list", item);
        LoginUser viewer = Screens.login(VIEWER, PASSWORD);

        InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                .withLong("infoID", id).withString("infoType", "GENERAL"));
        detailView(a);
        InfoDetailViewModel vm = new ViewModelProvider(a).get(InfoDetailViewModel.class);
        TestUtil.waitFor(() -> vm.getIsCollected().getValue() != null);
        Screens.click(a.mBtnComment); // logged in: the input opens, no login page
        // peekNextStartedActivity leaves the queue as it is, so this only checks that nothing was
        // started.
        assertNull(shadowOf(app).peekNextStartedActivity());
        send(a, "能讲讲吗");
        // Comment rows read as nickname:text, so 小红:能讲讲吗 is the viewer's new comment.
        TestUtil.waitFor(() -> comments(a).contains("小红:能讲讲吗"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful comment the input is cleared and the count title is formatted with 1.
        assertEquals("", a.mEdtComment.getText().toString());
        assertEquals(app.getString(R.string.info_comment_title_format, 1),
                ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());

        // Collects and then un-collects, checking the server's collection list after each toggle.
        Screens.click(a.findViewById(R.id.imgBtn_collect));
        TestUtil.waitFor(() -> Boolean.TRUE.equals(vm.getIsCollected().getValue()));
        assertNotNull(collection(viewer, id));
        Screens.click(a.findViewById(R.id.imgBtn_collect));
        TestUtil.waitFor(() -> Boolean.FALSE.equals(vm.getIsCollected().getValue()));
        assertNull(collection(viewer, id));

        Screens.login(OWNER, PASSWORD);
        // The owner logs in with the page still open. Tapping the row at adapter position 1 turns
        // the input's hint into a reply to 小红, and the sent text is stored with that prefix.
        RecyclerView.ViewHolder row = a.mRvComment.findViewHolderForAdapterPosition(1);
        Screens.click(row.itemView);
        assertEquals("回复 小红：", a.mEdtComment.getHint().toString());
        send(a, "可以");
        TestUtil.waitFor(() -> comments(a).contains("小明:回复 小红：可以"));
        // Two rows: the viewer's comment and the owner's reply.
        assertEquals(2, comments(a).size());
    }

    /** Collecting on an item opened from a list, before its collected state has come back, adds it. */
    @Test
    public void collectBeforeTheStateIsKnown() {
        JsonObject item = new JsonObject();
        item.addProperty("title", "借充电宝" + System.nanoTime());
        item.addProperty("description", "一天");
        long id = StubApi.publish(Screens.login(OWNER, PASSWORD).token, I + "submit_general", I + "get_general_info_list", item);
        LoginUser viewer = Screens.login(VIEWER, PASSWORD);
        // A HelpInfo with only its id is given straight to the view model, with no page.
        // toggleCollect therefore runs before any collected state has been fetched, and the item
        // must still end up collected.
        HelpInfo info = new HelpInfo();
        info.id = id;
        InfoDetailViewModel vm = new InfoDetailViewModel(app, info);
        vm.toggleCollect();
        TestUtil.waitFor(() -> Boolean.TRUE.equals(vm.getIsCollected().getValue()));
        assertNotNull(collection(viewer, id));
    }

    /** Without a login, commenting, replying, collecting and reporting open the login page instead. */
    @Test
    public void actionsNeedLogin() throws Exception {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        JsonObject item = new JsonObject();
        item.addProperty("title", "跑腿" + System.nanoTime());
        item.addProperty("description", "取快递");
        long id = StubApi.publish(owner.token, I + "submit_runner_info", I + "get_runner_info_list", item);
        JsonObject comment = new JsonObject();
        comment.addProperty("info_id", id);
        comment.addProperty("comment", "我来");
        // The owner comments through the API so there is a row to tap after the logout.
        StubApi.post("/runningman/evaluation/submit", owner.token, comment);
        app.getEventManager().getLoginUserEvent().logout();
        // idle lets the logout be handled before the page opens, so the page starts logged out.
        Screens.idle();

        InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                .withLong("infoID", id).withString("infoType", "RUNNER_INFO"));
        detailView(a);
        TestUtil.waitFor(() -> comments(a).size() == 1);
        // The comment button shows even when logged out. Each gated action below must start
        // LoginActivity, and nextStarted takes each start so the next check sees only its own.
        assertEquals(View.VISIBLE, a.mBtnComment.getVisibility());

        Screens.click(a.mBtnComment);
        nextStarted("com.zalravio.user.login.LoginActivity");
        Screens.click(a.mRvComment.findViewHolderForAdapterPosition(1).itemView);
        nextStarted("com.zalravio.user.login.LoginActivity");
        // A reply tap while logged out leaves the default hint in place.
        assertEquals(app.getString(R.string.info_detail_comment_hint), a.mEdtComment.getHint().toString());
        Screens.click(a.findViewById(R.id.imgBtn_collect));
        nextStarted("com.zalravio.user.login.LoginActivity");
        InfoDetailViewModel vm = new ViewModelProvider(a).get(InfoDetailViewModel.class);
        // Collecting while logged out leaves the collected value false.
        assertFalse(vm.getIsCollected().getValue());
        moreMenu(a).performItemClick(0);
        nextStarted("com.zalravio.user.login.LoginActivity");
    }

    /** The comment list goes on to the next page while a page has rows. */
    @Test
    public void commentsArePaged() {
        LoginUser owner = Screens.login(OWNER, PASSWORD);
        JsonObject item = new JsonObject();
        item.addProperty("title", "篮球" + System.nanoTime());
        item.addProperty("description", "九成新");
        long id = StubApi.publish(owner.token, I + "submit_old_goods", I + "get_old_goods_list", item);
        // Three more comments than one page holds, so every comment shows only if a second page is
        // loaded. If PAGE_COUNT were 10, that would be 13 comments: 10 on page 1 and 3 on page 2.
        int count = BasePageViewModel.PAGE_COUNT + 3;
        for (int i = 0; i < count; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("info_id", id);
            comment.addProperty("comment", "第" + i + "条");
            StubApi.post("/runningman/evaluation/submit", owner.token, comment);
        }
        InfoDetailActivity a = open(ARouter.getInstance().build("/info/InfoDetailPage")
                .withLong("infoID", id).withString("infoType", "OLD_GOODS"));
        detailView(a);
        TestUtil.waitFor(() -> comments(a).size() == count);
    }

    // ------------------------------------------------------------------ helpers

    private InfoDetailActivity open(Postcard postcard) {
        // Navigates with the application context. The intent is then taken from the shadow and
        // built by Robolectric, whose setup runs create, start and resume.
        postcard.navigation(app);
        Intent intent = nextStarted(InfoDetailActivity.class.getName());
        ActivityController<InfoDetailActivity> c = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private Intent nextStarted(String className) {
        // The start may come after a delay, so the helper waits with peek, which leaves the intent
        // queued, and then takes it with get, which removes it.
        TestUtil.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    /** The detail fragment's view, once it is there. */
    private static View detailView(InfoDetailActivity a) {
        // The fragment and its view appear only after the page has set up, so both are polled for.
        TestUtil.waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(InfoDetailFragment.TAG);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(InfoDetailFragment.TAG).getView();
    }

    /** Opens the "more" menu and returns it. */
    private static ListPopupWindow moreMenu(InfoDetailActivity a) throws Exception {
        Screens.click(a.findViewById(R.id.imgBtn_more));
        // mMoreWindow is private, so it is read by reflection after the click, and it must be
        // showing before it is returned.
        Field more = InfoDetailActivity.class.getDeclaredField("mMoreWindow");
        more.setAccessible(true);
        ListPopupWindow window = (ListPopupWindow) more.get(a);
        assertTrue(window.isShowing());
        return window;
    }

    private static void send(InfoDetailActivity a, String text) {
        a.mEdtComment.setText(text);
        // IME_ACTION_SEND runs the page's send handler the way the keyboard's send key would.
        a.mEdtComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** "name:text" of each comment and reply row. */
    private static List<String> comments(InfoDetailActivity a) {
        List<String> rows = new ArrayList<>();
        // Reads the adapter's data rather than child views, so rows scrolled off screen are
        // counted too.
        for (CommentItem c : ((CommentAdapter) a.mRvComment.getAdapter()).getData()) {
            rows.add(c.nickName + ":" + c.comment);
        }
        return rows;
    }

    /** The user's collection of infoId at the stand-in, or null. */
    private static JsonObject collection(LoginUser user, long infoId) {
        // Lists the user's collections at the server with their token and returns the first entry
        // whose info_id matches.
        JsonArray all = StubApi.post(I + "get_collections", user.token, new JsonObject())
                .getAsJsonObject().getAsJsonArray("collections");
        for (JsonElement c : all) {
            if (c.getAsJsonObject().get("info_id").getAsLong() == infoId) return c.getAsJsonObject();
        }
        return null;
    }
}
