/*
 * Team-up home screen: an ad banner, a five-column grid of up to five team types, three image
 * shortcuts to fixed categories, and a TeamListFragment in the container. BasePageActivity drives
 * the page through the overridden hooks. createAdapter supplies an InfoAdapter, setupView wires
 * the banner click and ties pull-to-refresh to the app bar, and setupViewModel observes the ad and
 * type data and installs the list fragment. Publishing is blocked when the application reports
 * that login is needed.
 */
package com.zalravio.info.team;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/info/TeamPage")
public class TeamActivity extends BasePageActivity<TeamViewModel> {
    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;

    @BindView(R2.id.appbar_layout)
    protected AppBarLayout mAppbarLayout;
    @BindView(R2.id.container)
    protected FrameLayout flayContainer;
    @BindView(R2.id.rv_type)
    protected RecyclerView rvType;
    @BindView(R2.id.iv_riding)
    protected ImageView ivRiding;
    @BindView(R2.id.iv_shopping)
    protected ImageView ivShopping;

    private TeamTypeAdapter teamTypeAdapter;
    private TeamListFragment teamListFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_team;
    }

    @NonNull
    @Override
    protected Class<TeamViewModel> getViewModelClass() {
        return TeamViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        mImgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever ad has loaded at click time, which may still be null, and hands
                // it to ADInfoHandler.
                ADInfo adInfo = mViewModel.getADInfo().getValue();
                ADInfoHandler.openAD(TeamActivity.this, adInfo);
            }
        });

        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative once it scrolls.
                // After scrolling up 40 px it is -40, so pull-to-refresh turns off and comes back
                // only when the bar is fully open again.
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable TeamViewModel model) {
        super.setupViewModel(model);

        // Scoped to this activity and passed to getClassify, which returns the observable list of
        // types.
        ClassifyViewModel classifyViewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);

        mViewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                // A null value leaves the banner image unchanged.
                if (adInfo != null) {
                    GlideApp.display(adInfo.imageUrl, mImgAD);
                }
            }
        });

        teamTypeAdapter = new TeamTypeAdapter(getApplicationContext());
        rvType.setAdapter(teamTypeAdapter);
        teamTypeAdapter.bindToRecyclerView(rvType);
        // Five columns match the cap of five types applied when the data arrives, so the types fit
        // one row.
        rvType.setLayoutManager(new GridLayoutManager(this, 5));
        // Example: eight types under "SE_COMBINE_TEAM" show only the first five, and three types
        // show all three.
        mViewModel.getClassify(classifyViewModel, "SE_COMBINE_TEAM").observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> data) {
                // Keep only the first five types for the single grid row, in a copy so that the
                // cached classify list stays whole
                teamTypeAdapter.setNewData(new ArrayList<>(data.subList(0, Math.min(data.size(), 5))));
            }
        });

        // Created with a null argument, unlike ShareTypeListActivity, which passes the category
        // name to its fragment.
        teamListFragment = TeamListFragment.newInstance(null);
        replaceFragment(R.id.container, teamListFragment, false);
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_search)
    protected void onSearchClick() {
        SearchInfoActivity.startWithParams(TeamActivity.this, "", "", 11);
    }

    @OnClick(R2.id.imgBtn_publish)
    protected void onPublishClick(View view) {
        // When this returns true, the publish page is not opened.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }

        ARouter.getInstance().build("/info/PublishTeamInfoPage").navigation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through TeamActivity_ViewBinding, which
        // throws if a required view is absent from the layout.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.iv_riding)
    public void onIvRidingClicked() {
        // All three shortcuts build a Classify with id 1 and a fixed name. Each passes it under
        // "defaultModel", the same key string ShareTypeListActivity uses, to the team list route.
        Classify classify = new Classify(1, "活动组队");
        ARouter.getInstance().build("/team/infoListPage").withParcelable("defaultModel", classify).navigation
                (this);
    }

    @OnClick(R2.id.iv_shopping)
    public void onIvShoppingClicked() {
        Classify classify = new Classify(1, "学生拼购");
        ARouter.getInstance().build("/team/infoListPage").withParcelable("defaultModel", classify).navigation
                (this);
    }

    @OnClick(R2.id.iv_learning)
    public void onIvLearningClicked() {
        Classify classify = new Classify(1, "学习提升");
        ARouter.getInstance().build("/team/infoListPage").withParcelable("defaultModel", classify).navigation
                (this);
    }
}
