/*
 * Drives the house home screen: a horizontal strip of feature cards, a vertical info list and an
 * ad image, all fed by HouseViewModel LiveData. setupView builds both lists and wires the ad click
 * and app-bar listeners, and setupViewModel observes the feature and ad data before calling
 * loadRefresh. Taps on feature cards, rent category labels, the beg entry, search and the publish
 * menu each navigate through ARouter, with an infoType and optional title or filter extras. The
 * feature observer uses mFeatureAdapter, so setupView has to run before feature data is delivered,
 * or that observer hits a null adapter.
 */
package com.zalravio.info.house;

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
import com.zalravio.info.vo.Feature;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.model.vo.ADInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

@Route(path = "/info/HouseHomePage")
public class HouseActivity extends BasePageActivity<HouseViewModel> {
    @BindView(R2.id.appbar_layout)
    protected AppBarLayout mAppbarLayout;
    @BindView(R2.id.rv_feature)
    protected RecyclerView mRvFeature;
    @BindView(R2.id.rv_info)
    protected RecyclerView mRvInfo;
    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;

    /**
     * Created in setupRecyclerView and null before then; the feature observer in setupViewModel
     * calls setNewData on it.
     */
    private FeatureAdapter mFeatureAdapter;
    /**
     * Built on the first publish click that passes the login check, then reused for every later
     * click.
     */
    private ListPopupWindow mPublishWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_house;
    }

    @NonNull
    @Override
    protected Class<HouseViewModel> getViewModelClass() {
        return HouseViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        setupRecyclerView();
        setupFilter();
        // 查看广告
        mImgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever ADInfo is current at tap time, which can still be null if the ad
                // has not loaded; it is passed to openAD as is.
                ADInfo info = mViewModel.getADInfo().getValue();
                ADInfoHandler.openAD(HouseActivity.this, info);
            }
        });
        // 滑动时不能触发刷新事件
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses; at -40, for example, refresh is off and comes back at 0, so
                // pull-to-refresh only starts from the fully expanded state.
                if (verticalOffset < 0) {
                    mRefreshLayout.setEnabled(false);
                } else {
                    mRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Horizontal and not reversed, so the first feature sits at the left edge.
        mRvFeature.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFeatureAdapter = new FeatureAdapter();
        mRvFeature.setAdapter(mFeatureAdapter);
        mFeatureAdapter.bindToRecyclerView(mRvFeature);
        mFeatureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked feature's title becomes the value of a "feature_species_name"
                // filter, sent to the list page as the defaultFilter extra.
                FilterItem defFilter = new FilterItem("feature_species_name", mFeatureAdapter.getItem(position).title);
                ARouter.getInstance()
                        .build("/info/InfoHomePage")
                        .withInt("infoType", 5)
                        .withString("title",
                                String.format("出租-%s", mFeatureAdapter.getItem(position).title))
                        .withSerializable("defaultFilter", defFilter)
                        .navigation(HouseActivity.this);
            }
        });
        // The default LinearLayoutManager is vertical, so info items stack under the feature
        // strip.
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
    }

    private void setupFilter() {
    }

    @Override
    protected void setupViewModel(@Nullable HouseViewModel vm) {
        super.setupViewModel(vm);
        vm.getFeature().observe(this, new Observer<List<Feature>>() {
            @Override
            public void onChanged(@Nullable List<Feature> features) {
                // setNewData replaces the whole feature list; the ViewModel seeds
                // Feature.DefaultList, so the first delivery comes as soon as this observer is
                // active.
                mFeatureAdapter.setNewData(features);
            }
        });
        // Called only after super.setupViewModel and the feature observer are in place.
        vm.loadRefresh();
        // 广告图
        mViewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                // A null ad is skipped, so the image keeps whatever it showed before.
                if (adInfo != null) {
                    GlideApp.display(adInfo.imageUrl, mImgAD);
                }
            }
        });
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_search)
    protected void onSearchClick() {
        // Opens search with two empty strings and type 5, the same infoType that the rent list
        // navigations pass.
        SearchInfoActivity.startWithParams(this, "", "", 5);
    }

    @OnClick(R2.id.imgBtn_publish)
    protected void onPublishClick(View anchor) {
        // 判断是否登录，未登录跳转到登录界面
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        // The anchor from the first click is kept, which works because only imgBtn_publish calls
        // this method.
        if (mPublishWindow == null) {
            mPublishWindow = new ListPopupWindow(this);
            // A width of 100dp is converted to pixels for the current screen density.
            mPublishWindow.setWidth(DisplayUtils.dip2px(this, 100f));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_menu, R.id.textView
                    , Arrays.asList(new String[]{"房屋出租", "求租"}));
            mPublishWindow.setAdapter(adapter);
            mPublishWindow.setAnchorView(anchor);
            mPublishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The popup is dismissed before navigating, so it is closed when the user
                    // comes back.
                    mPublishWindow.dismiss();
                    // Position 0 is the first menu entry and 1 the second; any other position does
                    // nothing, and with two entries none can occur.
                    if (position == 0) {
                        ARouter.getInstance().build("/info/PublishRentHousePage").navigation(HouseActivity.this);
                    } else if (position == 1) {
                        ARouter.getInstance().build("/info/PublishBegInfoPage").navigation(HouseActivity.this);
                    }
                }
            });
        }
        mPublishWindow.show();
    }

    /**
     * One handler serves three labels; the label's displayed text is sent as both parentClassify
     * and title, so editing that text in the layout changes what the list page receives.
     */
    @OnClick({R2.id.tv_item_complete, R2.id.tv_item_single, R2.id.tv_item_short})
    protected void onRentHouseClick(TextView view) {
        ARouter.getInstance()
                .build("/info/InfoHomePage")
                .withInt("infoType", 5)
                .withString("parentClassify", view.getText().toString())
                .withString("title", view.getText().toString()).navigation(this);
    }

    @OnClick(R2.id.tv_item_beg)
    protected void onBegHouseClick() {
        // Unlike the rent labels, this sends only infoType 9, with no title or classify extra.
        ARouter.getInstance()
                .build("/info/InfoHomePage")
                .withInt("infoType", 9)
                .navigation(this);
    }
}
