/*
 * Walks each publish view model through its checks one at a time, working on the model directly
 * without any screen. A row names the form, gives a factory for its view model and lists its steps
 * in the order the model checks them; each step holds the expected message and a fix that
 * satisfies that check. The test calls publishInfo, expects the current step's message and no load
 * status, then applies the fix, so the next call should stop at the following check. A step out of
 * order, or a fix that does not satisfy its check, makes the message comparison fail.
 */
package com.zalravio.info.publish;

import static com.zalravio.info.publish.PublishTestSupport.app;
import static com.zalravio.info.publish.PublishTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.R;
import com.zalravio.info.publish.begInfo.PublishBegInfoViewModel;
import com.zalravio.info.publish.circle.PublishCircleInfoViewModel;
import com.zalravio.info.publish.find.PublishFindViewModel;
import com.zalravio.info.publish.help.PublishHelpViewModel;
import com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel;
import com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel;
import com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel;
import com.zalravio.info.publish.runner.PublishRunnerViewModel;
import com.zalravio.info.publish.share.PublishShareInfoViewModel;
import com.zalravio.info.publish.team.PublishTeamInfoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

/**
 * Each form's checks, in order: publishing a form that has every field before the missing one
 * shows that field's message and sends nothing.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PublishFormChecksTest {

    /** one check: the message it shows, then how a user satisfies it */
    interface Fix<V> {
        /**
         * Acts on the model as a user filling that field would; a fix may set more than one field,
         * as the team row's classify fix does.
         */
        void apply(V vm);
    }

    /**
     * Pairs a check's expected message with its fix; the loop compares the message before the fix
     * is applied.
     */
    static final class Step<V> {
        final Object message; // a string resource or the literal text
        final Fix<V> fix;

        Step(Object message, Fix<V> fix) {
            this.message = message;
            this.fix = fix;
        }
    }

    /**
     * Builds the view model when the test runs, after setUp, rather than when the parameter rows
     * are made.
     */
    interface Make<V> {
        V make() throws Exception;
    }

    @SafeVarargs
    private static <V extends BasePublishViewModel> Object[] form(String name, Make<V> make, Step<V>... steps) {
        return new Object[]{name, make, steps};
    }

    /**
     * Lets the type of each step be inferred from the row's factory, so the fix lambdas can reach
     * that form's own fields.
     */
    private static <V> Step<V> step(Object message, Fix<V> fix) {
        return new Step<>(message, fix);
    }

    /**
     * Builds a fix that writes a value into one MutableLiveData<String> of the model, chosen per
     * row by the field lambda.
     */
    private static <V> Fix<V> set(java.util.function.Function<V, MutableLiveData<String>> field, String value) {
        return vm -> field.apply(vm).setValue(value);
    }

    /**
     * Messages shared by most forms, kept as resource ids and turned into text only when compared.
     */
    private static final int INTRO = R.string.info_publish_input_intro;
    private static final int CLASSIFY = R.string.info_publish_select_classify;

    /**
     * The "{0}" name shows the form's name in the test name. Every row starts with the intro
     * check.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> forms() {
        // The classify check is met by an id for beg, find, help, old goods and rent goods, by a
        // name for circle, runner and share, and by both for team. Find passes its reward check by
        // turning the reward off, and old goods its price check by turning the price off. Rent
        // house is the only form whose messages after intro are literal text rather than
        // resources, eleven of them.
        return Arrays.asList(
                form("beg", () -> new PublishBegInfoViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, v -> v.mClassifyID.setValue(0L))),
                form("circle", () -> new PublishCircleInfoViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, set(v -> v.mClassifyName, "c"))),
                form("find", () -> new PublishFindViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, v -> v.mClassifyID.setValue(0L)),
                        step(R.string.info_publish_input_reward, v -> v.mEnableReward.setValue(false))),
                form("help", () -> new PublishHelpViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, v -> v.mClassifyID.setValue(2L)),
                        step(R.string.info_publish_input_reward, set(v -> v.mReward, "3"))),
                form("old goods", () -> new PublishOldGoodsViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(R.string.info_publish_goods_input_address, set(v -> v.mAddress, "a")),
                        step(R.string.info_publish_goods_select_classify, v -> v.mClassifyID.setValue(1011L)),
                        step(R.string.info_publish_goods_select_tag, set(v -> v.mTag, "t")),
                        step(R.string.info_publish_input_price, v -> v.mPriceEnable.setValue(false))),
                form("rent goods", () -> new PublishRentGoodsViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, v -> v.mClassifyID.setValue(2011L)),
                        step(R.string.info_publish_goods_input_address, set(v -> v.mAddress, "a")),
                        step(R.string.info_publish_input_rent_price, set(v -> v.mPrice, "1"))),
                form("rent house", () -> new PublishRentHouseViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step("请填写房屋位置", set(v -> v.mAddress, "a")),
                        step("请填写楼层", set(v -> v.mFloor, "1")),
                        step("请选择户型", set(v -> v.mHouseType, "h")),
                        step("请填写面积", set(v -> v.mArea, "9")),
                        step("请选择房屋配置", set(v -> v.mConfig, "c")),
                        step("请选择房屋特色", set(v -> v.mFeature, "f")),
                        step("请选择出租方式", set(v -> v.mRentWay, "w")),
                        step("请选择租期", set(v -> v.mRentTime, "t")),
                        step("请选择性别要求", set(v -> v.mGender, "g")),
                        step("请填写租金", set(v -> v.mPrice, "1")),
                        step("请选择交租方式", set(v -> v.mPaymentType, "p"))),
                form("runner", () -> new PublishRunnerViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(CLASSIFY, set(v -> v.mClassifyName, "c")),
                        step(R.string.info_publish_input_start_address, set(v -> v.mStartAddress, "s")),
                        step(R.string.info_publish_input_end_address, set(v -> v.mEndAddress, "e")),
                        step(R.string.info_publish_select_gender, set(v -> v.mGender, "g")),
                        step(R.string.info_publish_input_except_time, set(v -> v.mExceptTime, "t")),
                        step(R.string.info_publish_input_reward, set(v -> v.mReward, "r"))),
                form("share", () -> new PublishShareInfoViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(R.string.info_publish_input_title, set(v -> v.mTitle, "t")),
                        step(CLASSIFY, set(v -> v.mClassifyName, "c"))),
                form("team", () -> new PublishTeamInfoViewModel(app()),
                        step(INTRO, set(v -> v.mIntro, "i")),
                        step(R.string.info_publish_input_title, set(v -> v.mTitle, "t")),
                        step(CLASSIFY, v -> {
                            // Name and id are set together in one fix, so the next publish moves
                            // on to the limit-area check.
                            v.mClassifyName.setValue("c");
                            v.mClassifyId.setValue(1L);
                        }),
                        step(R.string.info_publish_select_limit, set(v -> v.mLimitArea, "l"))));
    }

    /**
     * Erased to the base type so one test method serves every row; the unchecked casts happen
     * once, in the constructor.
     */
    private final Make<BasePublishViewModel> mMake;
    private final Step<BasePublishViewModel>[] mSteps;

    @SuppressWarnings("unchecked")
    public PublishFormChecksTest(String name, Make<?> make, Step<?>[] steps) {
        mMake = (Make<BasePublishViewModel>) make;
        mSteps = (Step<BasePublishViewModel>[]) steps;
    }

    @Before
    public void setUp() {
        PublishTestSupport.setUp();
    }

    @Test
    public void eachMissingFieldShowsItsMessageInOrder() throws Exception {
        // A fresh, empty model for each row, so the first publish meets every check unsatisfied
        // and stops at the first one.
        BasePublishViewModel vm = mMake.make();
        for (Step<BasePublishViewModel> step : mSteps) {
            // Each pass publishes a form that satisfies every step before this one and nothing
            // after it.
            vm.publishInfo();
            // Lets the work the publish posted run before its LiveData are read.
            idle();
            // An Integer is a string resource and is resolved through the app; anything else is
            // compared as literal text.
            String expected = step.message instanceof Integer
                    ? app().getString((Integer) step.message) : (String) step.message;
            assertEquals(expected, vm.getMessage().getValue());
            // A null load status is taken to mean the refused form started no request.
            assertNull("a refused form must not send", vm.getLoadStatusSpec().getValue());
            // Example for "help": intro message, then mIntro = "i"; classify message, then id 2;
            // reward message, then mReward = "3", and the loop ends with no further publish.
            step.fix.apply(vm);
        }
    }
}
