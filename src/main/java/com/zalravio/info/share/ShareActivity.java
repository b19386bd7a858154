/*
 * Hosts the sharing page: a top ad image, an ad carousel, a five-column grid of share categories,
 * a list of share requests, and a ShareListFragment in R.id.container that holds the main list.
 * setupView wires the ad click, the AppBar-driven refresh toggle, the request list and a broadcast
 * receiver. setupViewModel observes ShareViewModel and ClassifyViewModel LiveData and pushes each
 * result into its adapter. This activity and the fragment both listen for
 * "action_publish_success", so one successful publish refreshes the request data here and the main
 * list there.
 */
package com.zalravio.info.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.widget.ADAdapter;
import com.zalravio.common.widget.PollViewPager;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.Classify;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by path, not by class.
 */
@Route(path = "/info/SharePage")
public class ShareActivity extends BasePageActivity<ShareViewModel> {
    @BindView(R2.id.appbar_layout)
    protected AppBarLayout mAppbarLayout;
    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;
    @BindView(R2.id.pager_ad)
    protected PollViewPager mImgVp;

    @BindView(R2.id.rv_type)
    protected RecyclerView rvType;

    /**
     * Created in setupViewModel rather than setupView, and filled only by the classify observer.
     */
    private ShareTypeAdapter shareTypeAdapter;

    @BindView(R2.id.rv_beg_share)
    protected RecyclerView mRvBeg;
    /**
     * Separate from the page adapter returned by createAdapter. It is created in setupBegShare and
     * must exist before the share-request observer delivers data, or setNewData would run on null.
     */
    private InfoAdapter mBegAdapter;

    /**
     * Registered in setupView and unregistered in onDestroy. Android throws
     * IllegalArgumentException when a receiver that was never registered is unregistered, so the
     * two calls must stay paired.
     */
    private RefreshListReceiver refreshListReceiver = new RefreshListReceiver();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_share;
    }

    @NonNull
    @Override
    protected Class<ShareViewModel> getViewModelClass() {
        return ShareViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {

        // 广告点击
        mImgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the ad current at click time, which is null until one has loaded, and
                // hands it to ADInfoHandler unchanged.
                ADInfo adInfo = mViewModel.getADInfo().getValue();
                ADInfoHandler.openAD(ShareActivity.this, adInfo);
            }
        });

        // 仅在 AppBar 完全展开时允许下拉刷新
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and negative while it collapses.
                // For example, -120 after scrolling 120px disables refresh, so a downward swipe is
                // not taken as a refresh.
                if (i>=0){
                    mRefreshLayout.setEnabled(true);
                }else {
                    mRefreshLayout.setEnabled(false);
                }

            }
        });

        setupBegShare();
        registRefreshReceiver();
    }

    @Override
    protected void setupViewModel(@Nullable ShareViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Scoped to this activity, so any fragment that asks for ClassifyViewModel with the
        // activity as owner gets the same instance.
        ClassifyViewModel clfViewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);
        // 广告
        mViewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                // A null ad leaves the previous image in place.
                if (adInfo != null) {
                    Glide.with(mImgAD)
                            .load(adInfo.imageUrl)
                            .into(mImgAD);
                }
            }
        });
        //多个轮播图
        mViewModel.getADInfoList().observe(this, new Observer<List<ADInfo>>() {
            @Override
            public void onChanged(List<ADInfo> adInfos) {
                // 轮播图
                mImgVp.setAdapter(new ADAdapter(adInfos));
                // Each emission replaces the carousel adapter with a fresh ADAdapter and restarts
                // polling.
                mImgVp.startPoll();
            }
        });

        //分享类别加载
        shareTypeAdapter = new ShareTypeAdapter(getApplicationContext());
        rvType.setAdapter(shareTypeAdapter);
        shareTypeAdapter.bindToRecyclerView(rvType);
        rvType.setLayoutManager(new GridLayoutManager(this, 5));

        mViewModel.getClassify(clfViewModel, "SE_SHARE").observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> classifies) {
                //筛选掉‘全部’分类
                List<Classify> list = new ArrayList<>();
                // Iterates without a null check, so this LiveData must not emit null. Example:
                // [全部, A, B] becomes [A, B].
                for (Classify clf : classifies) {
                    if (!"全部".equals(clf.name)) {
                        list.add(clf);
                    }
                }
                shareTypeAdapter.setNewData(list);
            }
        });

        //求分享列表
        viewModel.getBegShareData().observe(this, new Observer<List<InfoAdapter.InfoItem>>() {
            @Override
            public void onChanged(@Nullable List<InfoAdapter.InfoItem> infoItems) {
                mBegAdapter.setNewData(infoItems);
            }
        });

        // A null info type makes the fragment load the unfiltered list, hide its title and disable
        // its own swipe refresh.
        replaceFragment(R.id.container,ShareListFragment.newInstance(null),false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshListReceiver);
    }

    private void registRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_publish_success");
        registerReceiver(refreshListReceiver, intentFilter);
    }

    class RefreshListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only the request data. The fragment's own receiver reloads the main list
            // on the same broadcast.
            mViewModel.refreshShareData();
        }
    }

    /**
     * 设置求分享列表
     */
    protected void setupBegShare() {
        mRvBeg.setLayoutManager(new LinearLayoutManager(this));
        mBegAdapter = new InfoAdapter();
        mRvBeg.setAdapter(mBegAdapter);
        mBegAdapter.bindToRecyclerView(mRvBeg);
        // The hint shows whenever the request list has no items.
        mBegAdapter.setEmptyView(getEmptyView("暂无求分享信息"));
    }

    private View getEmptyView(String emptyHint) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // applied.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_common_content, null);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText(emptyHint);
        return emptyView;
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_search)
    protected void onSearchClick() {
        SearchInfoActivity.startWithParams(this,"","", 12);
    }
    /**
     * Built lazily on the first publish click and reused after that; null until then.
     */
    private ListPopupWindow mPublishWindow;

    //离开页面时关闭弹窗
    @Override
    protected void onStop() {
        super.onStop();
        // The popup is dismissed when the page stops, so it is not left open over a page that is
        // no longer visible.
        if (mPublishWindow != null && mPublishWindow.isShowing()) {
            mPublishWindow.dismiss();
        }
    }

    @OnClick(R2.id.imgBtn_publish)
    protected void onPublishClick(View view) {
        // A true result ends the click without building or showing the menu.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()){
            return;
        }
        // Built only once, so the popup keeps the anchor from the first click and a width of 100dp
        // converted to pixels.
        if (mPublishWindow == null) {
            mPublishWindow = new ListPopupWindow(this);
            mPublishWindow.setWidth(DisplayUtils.dip2px(this,100));
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_menu, R.id.textView, Arrays.asList("分享", "求分享"));
            mPublishWindow.setAdapter(arrayAdapter);
            mPublishWindow.setAnchorView(view);
            mPublishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPublishWindow.dismiss();
                    // Position 0 is "分享" and opens the share publishing page. Any other position,
                    // here only 1 ("求分享"), opens the request publishing page.
                    if (position == 0) {
                        ARouter.getInstance().build("/info/PublishShareInfoPage").navigation(ShareActivity.this);
                    } else {
                        ARouter.getInstance().build("/info/PublishBegInfoPage").navigation(ShareActivity.this);
                    }
                }
            });
        }
        mPublishWindow.show();
    }

    @OnClick(R2.id.btn_more)
    protected void onBegShareClick() {
        // Opens the info home page with infoType 14 passed as an int extra.
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 14)
                .navigation(this);
    }


}
