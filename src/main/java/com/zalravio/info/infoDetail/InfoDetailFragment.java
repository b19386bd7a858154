/*
 * Shows the detail page for one posted item. onCreate reads the Parcelable "info" argument and
 * picks a detail holder from the item's type string, falling back to DefaultHolder. The holder
 * then supplies the layout id. setupView first fills the views common to every type: image pager,
 * title, intro, time, avatar, nickname and school. It then lets the holder bind its own views on
 * the same root. Holder choice must happen in onCreate, before the layout lookup and view setup,
 * because both read mDetailHolder. Tapping the user area opens the poster's user page through
 * ARouter.
 */
package com.zalravio.info.infoDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.viewModel.BaseFragment;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.widget.ViewPagerIndicator;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.holder.BegDetailHolder;
import com.zalravio.info.infoDetail.holder.FindDetailHolder;
import com.zalravio.info.infoDetail.holder.HelpDetailHolder;
import com.zalravio.info.infoDetail.holder.OldGoodsDetailHolder;
import com.zalravio.info.infoDetail.holder.RentGoodsDetailHolder;
import com.zalravio.info.infoDetail.holder.RentHouseDetailHolder;
import com.zalravio.info.infoDetail.holder.RunnerDetailHolder;
import com.zalravio.info.infoDetail.holder.SchoolCircleDetailHolder;
import com.zalravio.info.infoDetail.holder.SchoolShareDetailHolder;
import com.zalravio.info.infoDetail.holder.SchoolTeamDetailHolder;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.RentHouseInfo;
import com.zalravio.model.vo.RunnerInfo;
import com.zalravio.model.vo.ShareInfo;
import com.zalravio.model.vo.TeamInfo;

public class InfoDetailFragment extends BaseFragment {

    public static final String TAG = InfoDetailFragment.class.getSimpleName();


    /**
     * Optional bindings: the chosen holder's layout may lack these views, so they can be null
     * after binding.
     */
    @Nullable
    @BindView(R2.id.pager_image)
    protected ViewPager mPagerImage;
    @Nullable
    @BindView(R2.id.indicator_image)
    protected ViewPagerIndicator mIndicatorImage;
    @Nullable
    @BindView(R2.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R2.id.tv_intro)
    @Nullable
    protected TextView mTvIntro;
    /**
     * Required bindings: binding fails if the chosen layout lacks any of these views.
     */
    @BindView(R2.id.tv_time)
    protected TextView mTvPublishTime;
    @BindView(R2.id.img_head)
    protected ImageView mImgHead;
    @BindView(R2.id.tv_nick)
    protected TextView mTvNick;
    @BindView(R2.id.tv_school)
    protected TextView mTvSchool;


    /**
     * Item from the arguments; null when there are no arguments or no "info" entry, in which case
     * DefaultHolder is used and common setup does nothing.
     */
    private Info mInfo;
    /**
     * Type-specific helper that picks the layout and binds extra views; non-null once onCreate has
     * finished.
     */
    private BaseDetailHolder mDetailHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bun = getArguments();
        if (bun != null) {
            //接收父页面发来的数据
            mInfo = bun.getParcelable("info");
        }
        if (mInfo != null) {
            // The type string selects the holder and the item is cast to the matching subclass,
            // e.g. "HOUSE_RENT" gives a RentHouseDetailHolder over the item as RentHouseInfo.
            switch (mInfo.getInfoType()) {
                case "RUNNER_INFO":
                    mDetailHolder = new RunnerDetailHolder((RunnerInfo) mInfo);
                    break;
                case "GENERAL":
                    mDetailHolder = new HelpDetailHolder((HelpInfo) mInfo);
                    break;
                case "FIND_INFO":
                    mDetailHolder = new FindDetailHolder((FindInfo) mInfo);
                    break;
                case "GOODS_RENT":
                    mDetailHolder = new RentGoodsDetailHolder((RentGoodsInfo) mInfo);
                    break;
                case "HOUSE_RENT":
                    mDetailHolder = new RentHouseDetailHolder((RentHouseInfo) mInfo);
                    break;
                case "OLD_GOODS":
                    mDetailHolder = new OldGoodsDetailHolder((OldGoodsInfo) mInfo);
                    break;
                // The three lowercase beg types share one holder.
                case "beg_rent":
                case "beg_buy":
                case "beg_share":
                    mDetailHolder = new BegDetailHolder((BegInfo) mInfo);
                    break;
                case "STUDENT_COMMUNITY":
                    // Of all the holders, only this one also needs the context and the child
                    // fragment manager.
                    mDetailHolder = new SchoolCircleDetailHolder(getContext(), getChildFragmentManager(), (CircleInfo) mInfo);
                    break;
                case "SHARE_INFO":
                    mDetailHolder = new SchoolShareDetailHolder((ShareInfo) mInfo);
                    break;
                case "COMBINE_TEAM":
                    mDetailHolder = new SchoolTeamDetailHolder((TeamInfo) mInfo);
                    break;
            }
        }
        // Unmatched types and a null item both end here, so later calls can use mDetailHolder
        // without a null check.
        if (mDetailHolder == null) {
            mDetailHolder = new DefaultHolder(mInfo);
        }
    }

    @Override
    protected int getLayoutResource() {
        // Relies on onCreate having chosen the holder; DefaultHolder yields the help layout.
        return mDetailHolder.getLayoutRes();
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView(View root) {
        super.setupView(root);
        // Common views are filled before the holder binds, so a holder that writes to the same
        // view overrides these values.
        setupCommonView();

        mDetailHolder.setupView(root);
    }

    private void setupCommonView() {

        if (mInfo == null) {
            return;
        }

        if (mPagerImage != null) {//布局中含有图片组件
            //viewPager组件
            if (mInfo.mediaList != null && !mInfo.mediaList.isEmpty()) {
                mPagerImage.setVisibility(View.VISIBLE);
                mIndicatorImage.setVisibility(View.VISIBLE);
                mPagerImage.setAdapter(new InfoMediaPagerAdapter(mInfo.mediaList, getChildFragmentManager()));
            } else {
                mPagerImage.setVisibility(View.GONE);
                mIndicatorImage.setVisibility(View.GONE);
            }
            mIndicatorImage.bindViewPager(mPagerImage);
        }

        //设置标题，介绍
        if (mTvTitle != null)
            mTvTitle.setText(mInfo.title);
        if (mTvIntro != null)
            mTvIntro.setText(mInfo.description);
        // updateTime is formatted for display by InfoFormatUtil.
        mTvPublishTime.setText(InfoFormatUtil.getFormatDateString(mInfo.updateTime));
        //设置用户头像，昵称，校园
        mTvNick.setText(mInfo.nickName);
        // With a school present the text reads school name, one space, campus name; without one
        // the view keeps its layout text.
        if (mInfo.school != null)
            mTvSchool.setText(String.format("%s %s", mInfo.school.schoolName, mInfo.school.campusName));
        // Loads the avatar from headUrl with the shared head-image options.
        GlideApp.display(mInfo.headUrl, mImgHead, GlideOptionHelper.HeadOptions);
    }

    @OnClick({R2.id.layout_user})
    protected void onUserClick() {
        // Wraps the item in a BaseUserInfo and passes it as "userInfo" to the user page route;
        // does nothing when there is no item.
        if (mInfo != null) {
            ARouter.getInstance()
                    .build("/user/UserInfoPage")
                    .withParcelable("userInfo", new BaseUserInfo(mInfo))
                    .navigation(getContext());
        }
    }

    /**
     * @param <T> 具体的mInfo对象消息
     */
    public static abstract class BaseDetailHolder<T extends Info> {
        /**
         * Item being shown, typed to the holder's subclass; can be null only for DefaultHolder.
         */
        protected T mInfo;

        public BaseDetailHolder(T info) {
            mInfo = info;
        }

        /**
         * 将UI视图与组件绑定
         */
        public void setupView(@NonNull View root) {
            // Binds the holder's own annotated fields against the fragment's root, so holder views
            // come from the same inflated layout.
            ButterKnife.bind(this, root);

            //初始化数据
            if (mInfo != null) {
                // Both overloads run in this order, the data-only one first and then the
                // root-aware one; neither runs when the item is null.
                onBindView(mInfo);
                onBindView(root, mInfo);
            }
        }

        @Deprecated
        protected abstract void onBindView(@NonNull T info);

        /**
         * init the component that we care
         *
         * @param infoView root view of InfoDetailFragment
         * @param info     bind data
         */
        protected void onBindView(View infoView, T info) {
            //default do nothing
        }

        /**
         * Read by the fragment to choose which layout to inflate.
         */
        protected abstract int getLayoutRes();

        /**
         * String resource for this detail type's page title.
         */
        protected abstract int getTitleRes();

    }

    /**
     * Fallback holder for unmatched or missing types; it uses the help layout and only adjusts the
     * price flag.
     */
    public static class DefaultHolder extends BaseDetailHolder {

        public DefaultHolder(Info info) {
            super(info);
        }

        @Override
        protected void onBindView(@NonNull Info info) {
            //nothing to do
        }

        @Override
        protected void onBindView(View infoView, Info info) {
            //设置价格可见性
            final String shareName = "\u5206\u4eab";// = "分享"
            // Items whose class name contains the fixed marker string hide the price flag; all
            // others show it.
            String className = info.className;

            // A null class name, or a layout without tv_price_flag, throws here; the exception is
            // swallowed and the flag keeps its layout visibility.
            try {
                boolean isShareInfo = className.contains(shareName);
                infoView.findViewById(R.id.tv_price_flag).setVisibility(isShareInfo ? View.GONE : View.VISIBLE);
            } catch (Exception ignored) {

            }
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.fragment_help;
        }

        @Override
        protected int getTitleRes() {
            return R.string.info_detail_title;
        }
    }

}
