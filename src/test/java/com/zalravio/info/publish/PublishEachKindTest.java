/*
 * Runs one publish flow per kind of item, ten in all. Each parameter row pairs a route with a
 * Kind. For each row, a newly logged-in user opens the form with openForm and types a unique key
 * into the title, or into the intro where the form has no title. The Kind then fills the
 * kind-specific fields through views and picker activities, whose results are handed back with
 * returnResult. After publishAndWait the test checks that the publish-success broadcast was sent,
 * and the Kind fetches the user's own item through mineWith by that key and compares the stored
 * fields with what was entered.
 */
package com.zalravio.info.publish;

import static com.zalravio.info.publish.PublishTestSupport.click;
import static com.zalravio.info.publish.PublishTestSupport.mineWith;
import static com.zalravio.testing.Screens.newLoggedInUser;
import static com.zalravio.info.publish.PublishTestSupport.openForm;
import static com.zalravio.info.publish.PublishTestSupport.openPicker;
import static com.zalravio.info.publish.PublishTestSupport.pick;
import static com.zalravio.info.publish.PublishTestSupport.pickTwoLevels;
import static com.zalravio.info.publish.PublishTestSupport.publishAndWait;
import static com.zalravio.info.publish.PublishTestSupport.returnResult;
import static com.zalravio.info.publish.PublishTestSupport.text;
import static com.zalravio.info.publish.PublishTestSupport.type;
import static com.zalravio.info.publish.PublishTestSupport.waitForClassify;
import static com.zalravio.testing.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.info.publish.oldGoods.GoodsClassifyActivity;
import com.zalravio.info.publish.oldGoods.GoodsTagActivity;
import com.zalravio.info.publish.rentGoods.RentClassifyActivity;
import com.zalravio.info.publish.rentHouse.HouseConfigActivity;
import com.zalravio.info.publish.rentHouse.HouseFeatureActivity;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.RentHouseInfo;
import com.zalravio.model.vo.RunnerInfo;
import com.zalravio.model.vo.ShareInfo;
import com.zalravio.model.vo.TeamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * A logged-in user opens each kind's form from the publish grid, fills it through its views and
 * pickers, publishes, lands on the success page, and the stand-in lists the item as filled in.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PublishEachKindTest {

    /** fills the form and, after publishing, checks what the stand-in lists */
    interface Kind {
        /**
         * Runs after the shared title and intro are typed and before publishing, and drives the
         * remaining fields of this kind's form.
         */
        void fill(FragmentActivity form) throws Exception;

        /**
         * Receives the key the test typed. Kinds whose form lacks a title got it as the intro
         * text, which is why the circle kind names this parameter intro.
         */
        void check(LoginUser user, String title);
    }

    /**
     * The route becomes each case's name, so a report shows which kind failed.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> kinds() {
        return Arrays.asList(new Object[][]{
                {"/info/PublishBegInfoPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        // Both keyed lists are waited for before the two-level picker is used,
                        // with positions 0 and 1 at its two levels.
                        waitForClassify("SE_BEG_OLD_GOODS");
                        waitForClassify("SE_BEG_HOUSE_RENT");
                        pickTwoLevels(form, R.id.tv_classify, 0, 1);
                        // The field joins both levels with a spaced dash, and check expects that
                        // same text as the stored class name.
                        assertEquals("求购 - 书籍", text(form, R.id.tv_classify));
                    }

                    public void check(LoginUser user, String title) {
                        BegInfo item = mineWith(user, (api, r) -> api.getMyBegInfo(r), title);
                        assertEquals("beg_buy", item.infoType);
                        assertEquals("求购 - 书籍", item.className);
                    }
                }},
                {"/info/PublishCircleInfoPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        waitForClassify("SE_RELEASE_STUDENT_COMMUNITY");
                        // Positions 1 and 0 at the two levels must come back as the class id and
                        // the dash-joined name that check expects.
                        pickTwoLevels(form, R.id.tv_classify, 1, 0);
                    }

                    public void check(LoginUser user, String intro) {
                        CircleInfo item = mineWith(user, (api, r) -> api.getMyCircle(r), intro);
                        // This form has no title, so the key was typed as the intro and comes back
                        // as the content.
                        assertEquals(intro, item.content);
                        assertEquals(5220, item.classId);
                        assertEquals("校园经验-学习", item.className);
                    }
                }},
                {"/info/PublishFindPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        // pick chooses an entry by its visible label, so these kinds need no
                        // positions.
                        pick(form, R.id.tv_classify, "招领");
                        type(form, R.id.edt_reward, "20");
                    }

                    public void check(LoginUser user, String title) {
                        FindInfo item = mineWith(user, (api, r) -> api.getMyFindInfo(r), title);
                        assertEquals(1, item.classId);
                        assertEquals("招领", item.className);
                        // The reward comes back as the same string that was typed, not as a
                        // number.
                        assertEquals("20", item.reward);
                    }
                }},
                {"/info/PublishHelpPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        pick(form, R.id.tv_classify, "生活");
                        type(form, R.id.edt_reward, "5");
                    }

                    public void check(LoginUser user, String title) {
                        HelpInfo item = mineWith(user, (api, r) -> api.getMyHelpInfo(r), title);
                        assertEquals(1, item.classId);
                        assertEquals("生活", item.className);
                        assertEquals("5", item.reward);
                    }
                }},
                {"/info/PublishOldGoodsPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        // The address is typed before any picker opens, and check expects it
                        // unchanged after the picker round trips.
                        type(form, R.id.edt_address, "二食堂门口");
                        // openPicker returns the picker activity opened from the field, so its
                        // lists can be driven directly.
                        GoodsClassifyActivity classify = openPicker(form, R.id.tv_classify);
                        RecyclerView right = classify.findViewById(R.id.rv_right);
                        // The right-hand list fills asynchronously, so the click waits until it
                        // has items.
                        waitFor(() -> right.getAdapter().getItemCount() > 0);
                        PublishTestSupport.clickItem(right, 1);
                        // returnResult delivers the picker's result back to the form, which is how
                        // the chosen class reaches the field.
                        returnResult(form, classify);
                        GoodsTagActivity tags = openPicker(form, R.id.tv_tag);
                        PublishTestSupport.clickItem(tags.findViewById(R.id.rv_tag), 0);
                        // Besides tapping the first tag, a custom tag is typed, and check expects
                        // both joined by a comma.
                        type(tags, R.id.edt_1, "可面交");
                        click(tags, R.id.btn_complete);
                        returnResult(form, tags);
                        type(form, R.id.edt_price, "99");
                    }

                    public void check(LoginUser user, String title) {
                        OldGoodsInfo item = mineWith(user, (api, r) -> api.getMyOldGoodsInfo(r), title);
                        // The class id and the dash-joined name both come from position 1 of the
                        // right-hand list.
                        assertEquals(1012, item.classId);
                        assertEquals("数码-电脑", item.className);
                        assertEquals("全新,可面交", item.tag);
                        assertEquals("二食堂门口", item.address);
                        assertEquals("99", item.price);
                    }
                }},
                {"/info/PublishRentGoodsPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        RentClassifyActivity classify = openPicker(form, R.id.tv_classify);
                        RecyclerView right = classify.findViewById(R.id.rv_right);
                        // Position 0 of this picker's right-hand list gives the rent class that
                        // check expects.
                        waitFor(() -> right.getAdapter().getItemCount() > 0);
                        PublishTestSupport.clickItem(right, 0);
                        returnResult(form, classify);
                        type(form, R.id.edt_address, "图书馆");
                        type(form, R.id.edt_price, "10");
                        // The price unit is a separate pick and is stored apart from the price.
                        pick(form, R.id.tv_price_unit, "元/天");
                    }

                    public void check(LoginUser user, String title) {
                        RentGoodsInfo item = mineWith(user, (api, r) -> api.getMyGoodsRentInfo(r), title);
                        // the rent list's first group (书籍, its 全部 left out), not the old-goods one
                        assertEquals(2011, item.classId);
                        assertEquals("书籍-教材", item.className);
                        assertEquals("10", item.price);
                        assertEquals("元/天", item.priceUnit);
                    }
                }},
                {"/info/PublishRentHousePage", new Kind() {
                    public void fill(FragmentActivity form) {
                        type(form, R.id.edt_address, "南门小区3栋");
                        type(form, R.id.edt_floor, "3");
                        pick(form, R.id.tv_house_type, "两室一厅");
                        type(form, R.id.edt_area, "60");
                        HouseConfigActivity config = openPicker(form, R.id.tv_config);
                        RecyclerView configs = config.findViewById(R.id.rv_config);
                        // The config list fills asynchronously, so taps wait until it has items.
                        waitFor(() -> configs.getAdapter().getItemCount() > 0);
                        PublishTestSupport.clickItem(configs, 1); // 床, under the header 家具
                        PublishTestSupport.clickItem(configs, 2); // 衣柜
                        // Both configs are tapped before completing, so they return together in
                        // one result.
                        click(config, R.id.btn_complete);
                        returnResult(form, config);
                        HouseFeatureActivity feature = openPicker(form, R.id.tv_feature);
                        RecyclerView features = feature.findViewById(R.id.rv_feature);
                        waitFor(() -> features.getAdapter().getItemCount() > 0);
                        // Features are tapped as position 2 and then 0, while check expects one
                        // fixed comma-joined string.
                        PublishTestSupport.clickItem(features, 2);
                        PublishTestSupport.clickItem(features, 0);
                        click(feature, R.id.btn_complete);
                        returnResult(form, feature);
                        // The remaining choices are plain picks by label, each stored in its own
                        // field.
                        pick(form, R.id.tv_rent_way, "整租");
                        pick(form, R.id.tv_rent_time, "长租");
                        pick(form, R.id.tv_gender, "不限");
                        type(form, R.id.edt_price, "1500");
                        pick(form, R.id.tv_price_unit, "元/月");
                        pick(form, R.id.tv_pay_way, "押一付三");
                    }

                    public void check(LoginUser user, String title) {
                        RentHouseInfo item = mineWith(user, (api, r) -> api.getMyHouseRentInfo(r), title);
                        assertEquals("南门小区3栋", item.address);
                        assertEquals("3", item.floor);
                        assertEquals("两室一厅", item.houseType);
                        assertEquals("60", item.area);
                        assertEquals(new HashSet<>(Arrays.asList("床", "衣柜")),
                                new HashSet<>(Arrays.asList(item.configName.split("\\|"))));
                        assertEquals("校内职工房,经济适用房", item.featureName);
                        assertEquals("整租", item.rentWay);
                        assertEquals("长租", item.rentTime);
                        assertEquals("不限", item.gender);
                        assertEquals("1500", item.price);
                        assertEquals("元/月", item.priceUnit);
                        assertEquals("押一付三", item.payType);
                    }
                }},
                {"/info/PublishRunnerPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        // The runner kind picks its class by label and types its route, time and
                        // reward as plain text.
                        pick(form, R.id.tv_classify, "代买");
                        type(form, R.id.edt_start, "东门");
                        type(form, R.id.edt_end, "7号宿舍楼");
                        pick(form, R.id.tv_gender, "女");
                        type(form, R.id.edt_except_time, "今晚8点");
                        type(form, R.id.edt_reward, "8");
                    }

                    public void check(LoginUser user, String title) {
                        RunnerInfo item = mineWith(user, (api, r) -> api.getMyRunnerInfo(r), title);
                        // Only the class name is checked for this kind, not a class id.
                        assertEquals("代买", item.className);
                        assertEquals("东门", item.startAddress);
                        assertEquals("7号宿舍楼", item.endAddress);
                        assertEquals("女", item.gender);
                        assertEquals("今晚8点", item.expectTime);
                        assertEquals("8", item.reward);
                    }
                }},
                {"/info/PublishShareInfoPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        // The share kind waits for its keyed list before picking by label.
                        waitForClassify("SE_RELEASE_SHARE");
                        pick(form, R.id.tv_classify, "考试真题");
                    }

                    public void check(LoginUser user, String title) {
                        ShareInfo item = mineWith(user, (api, r) -> api.getMyShareListInfo(r), title);
                        assertEquals(3103, item.classId);
                        // The chosen label comes back in shareType, next to the numeric class id.
                        assertEquals("考试真题", item.shareType);
                    }
                }},
                {"/info/PublishTeamInfoPage", new Kind() {
                    public void fill(FragmentActivity form) {
                        waitForClassify("SE_RELEASE_COMBINE_TEAM");
                        pick(form, R.id.tv_classify, "学习提升");
                        pick(form, R.id.tv_limit_area, "全校");
                        // The limit-area choice is read back from the view right away, before
                        // publishing.
                        assertEquals("全校", text(form, R.id.tv_limit_area));
                    }

                    public void check(LoginUser user, String title) {
                        TeamInfo item = mineWith(user, (api, r) -> api.getMyTeamListInfo(r), title);
                        assertEquals(4103, item.classId);
                        assertEquals("学习提升", item.className);
                        // The limit area is stored in effective_range.
                        assertEquals("全校", item.effective_range);
                    }
                }},
        });
    }

    /**
     * Set by the runner from one parameter row: the route and the Kind that fills and checks it.
     */
    private final String mRoute;
    private final Kind mKind;

    public PublishEachKindTest(String route, Kind kind) {
        mRoute = route;
        mKind = kind;
    }

    @Before
    public void setUp() {
        // Shared setup lives in PublishTestSupport and runs before each case.
        PublishTestSupport.setUp();
    }

    @Test
    public void publishesFromTheGridAndIsListed() throws Exception {
        LoginUser user = newLoggedInUser();
        FragmentActivity form = openForm(mRoute);
        // Forms differ: where edt_title exists it gets the key and the intro gets fixed text;
        // otherwise the key goes into the intro.
        boolean hasTitle = form.findViewById(R.id.edt_title) != null;
        // The route and nanoTime make the key differ across kinds and runs, for example 标题
        // /info/PublishFindPage followed by a number.
        String key = (hasTitle ? "标题 " : "内容 ") + mRoute + " " + System.nanoTime();
        if (hasTitle) type(form, R.id.edt_title, key);
        type(form, R.id.edt_intro, hasTitle ? "详细描述" : key);
        // Kind-specific fields are filled only after the shared title and intro.
        mKind.fill(form);

        // Publishes and waits for the flow to finish before anything is read back.
        publishAndWait(form);

        // Robolectric records sent broadcasts on the shadow application. Calling equals on the
        // constant does not throw for intents whose action is null.
        assertTrue(shadowOf(PublishTestSupport.app()).getBroadcastIntents().stream()
                .map(Intent::getAction).anyMatch(BasePublishActivity.ACTION_PUBLISH_SUCCESS::equals));
        // The key is what the Kind searches on, whichever field it was typed into.
        mKind.check(user, key);
    }
}
