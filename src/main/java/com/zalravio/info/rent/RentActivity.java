/*
 * Shows the rent home screen. It has a short list of beg-rent entries and a main info list, each
 * in its own RecyclerView with its own InfoAdapter, plus an ad image and a collapsing app bar.
 * Data moves one way: RentViewModel exposes LiveData for the beg entries and the ad, and
 * setupViewModel observes both and pushes each new value into the views. Click handlers are bound
 * through ButterKnife and mostly route to other pages through ARouter. The publish button instead
 * opens a popup menu that is built once, on the first tap.
 */
package com.zalravio.info.rent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.model.vo.ADInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

@Route(path = "/info/RentHomePage")
public class RentActivity extends BasePageActivity<RentViewModel> {

    @BindView(R2.id.rv_beg_rent)
    protected RecyclerView mRvBeg;
    @BindView(R2.id.rv_info)
    protected RecyclerView mRvInfo;

    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;

    @BindView(R2.id.appbar_layout)
    protected AppBarLayout mAppBarLayout;

    /**
     * Feeds the beg-rent list only; the main list uses the inherited mAdapter, which setupView
     * assigns.
     */
    private InfoAdapter mBegAdapter;
    /**
     * Stays null until the first publish tap builds it, and is reused after that; onStop checks
     * for null before dismissing.
     */
    private ListPopupWindow mPublishWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rent;
    }

    @NonNull
    @Override
    protected Class<RentViewModel> getViewModelClass() {
        return RentViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        // Each list gets a vertical LinearLayoutManager before its adapter is attached, and the
        // beg list is wired before the main list.
        setupBegRent();
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InfoAdapter();
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);

        mImgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever ad the view model holds at tap time, which is null until the ad
                // load has delivered a value.
                ADInfo adInfo = mViewModel.getADInfo().getValue();
                ADInfoHandler.openAD(RentActivity.this, adInfo);
            }
        });

        // Pull-to-refresh only while the app bar is fully expanded
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when fully expanded and a negative offset as it
                // collapses, so an offset of -40 turns refresh off and returning to 0 turns it
                // back on.
                if (i >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    protected void setupBegRent() {
        mRvBeg.setLayoutManager(new LinearLayoutManager(this));
        mBegAdapter = new InfoAdapter();
        mRvBeg.setAdapter(mBegAdapter);
        mBegAdapter.bindToRecyclerView(mRvBeg);
    }

    @Override
    protected void setupViewModel(@Nullable RentViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Each new beg list replaces the adapter's content wholesale, and a null list is passed
        // straight through to setNewData.
        viewModel.getBegData().observe(this, new Observer<List<InfoAdapter.InfoItem>>() {
            @Override
            public void onChanged(@Nullable List<InfoAdapter.InfoItem> infoItems) {
                mBegAdapter.setNewData(infoItems);
            }
        });

        // A null ad leaves the currently shown image in place rather than clearing it.
        mViewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                if (adInfo != null)
                    GlideApp.display(adInfo.imageUrl, mImgAD);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the popup from staying on screen after the activity is no longer
        // visible.
        if (mPublishWindow != null && mPublishWindow.isShowing())
            mPublishWindow.dismiss();
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_search)
    protected void onSearchClick() {
        SearchInfoActivity.startWithParams(this, "", "", 10);
    }

    @OnClick(R2.id.imgBtn_publish)
    protected void onPublishClick(View anchor) {
        // A true result ends the tap here, so the menu opens only when this check returns false.
        if (mViewModel.getApplication().isNeedLoginWithNavigation())
            return;
        if (mPublishWindow == null) {
            mPublishWindow = new ListPopupWindow(this);
            // The width is 100 dp converted to pixels for the current screen density.
            mPublishWindow.setWidth(DisplayUtils.dip2px(this, 100.0F));
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_menu, R.id.textView, Arrays.asList("物品出租", "房屋出租", "求租"));
            mPublishWindow.setAdapter(adapter);
            // The anchor is captured only when the popup is first created, so every later tap
            // reuses the view passed on that first call.
            mPublishWindow.setAnchorView(anchor);
            mPublishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The popup is dismissed before navigating. Positions 0 and 1 pick the first
                    // two routes, and any other position falls through to the third.
                    mPublishWindow.dismiss();
                    if (position == 0)
                        ARouter.getInstance().build("/info/PublishRentGoodsPage").navigation(RentActivity.this);
                    else if (position == 1)
                        ARouter.getInstance().build("/info/PublishRentHousePage").navigation(RentActivity.this);
                    else
                        ARouter.getInstance().build("/info/PublishBegInfoPage").navigation(RentActivity.this);
                }
            });
        }
        mPublishWindow.show();
    }

    @OnClick(R2.id.btn_more)
    protected void onBegRentClick() {
        // Opens the generic info page with infoType 8 as its only extra.
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 8)
                .navigation(this);
    }

    @OnClick(R2.id.tv_item_house)
    protected void onHouseClick() {
        ARouter.getInstance().build("/info/HouseHomePage").navigation(this);
    }

    @OnClick({R2.id.tv_item_book, R2.id.tv_item_traffic, R2.id.tv_item_clothes,
            R2.id.tv_item_device, R2.id.tv_item_network, R2.id.tv_item_sport, R2.id.tv_item_other})
    protected void onRentGoodsClick(TextView view) {
        // All seven category labels share this handler. The tapped label's text is sent as both
        // the page title and the parentClassify value, so changing a label's text in the layout
        // also changes the filter it sends.
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 6)
                .withString("title", view.getText().toString())
                .withString("parentClassify", view.getText().toString())
                .navigation(this);
    }
}
