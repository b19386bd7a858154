/*
 * Shows the signed-in user's own published posts in a list with a row of filter dropdowns above
 * it, and lets the user invalidate, delete or republish each post. The view model supplies filter
 * groups through LiveData, and setupFilter turns each group into a spinner whose chosen item goes
 * back to the view model. Row buttons reach the adapter's child-click listener: invalidate and
 * delete ask for confirmation and then call the view model, while republish opens a publish page
 * picked by the post's type. The page closes when the login user becomes null or the back button
 * is tapped.
 */
package com.zalravio.info.myPublish;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.AlertBuilder;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.model.vo.Info;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Registered under this path so other screens open it through ARouter by route rather than by
 * class.
 */
@Route(path = "/info/MyPublishPage")
public class MyPublishActivity extends BasePageActivity<MyPublishViewModel> {

    @BindView(R2.id.rv_info)
    protected RecyclerView mRvInfo;
    @BindView(R2.id.layout_filter)
    protected LinearLayout mFilterLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_publish;
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return MyPublishViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new MyPublishAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        setupRecycler();
    }

    private void setupRecycler() {
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        // The empty view is inflated with mRvInfo as its parent; its visibility is then set by
        // onLoadStatusChanged on each load status.
        mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by adapter position at tap time and held in a final local, so
                // the dialog's button listener acts on that same post even if the list changes
                // before the user confirms.
                final InfoAdapter.InfoItem infoItem = ((MyPublishAdapter) adapter).getItem(position);
                if (view.getId() == R.id.tv_make_invalid) {//invalidate
                    // Invalidating and deleting both need confirmation: the view model is called
                    // only from the positive button, and the negative button has no listener.
                    new AlertBuilder(MyPublishActivity.this)
                            .setTitle("提示信息")
                            .setMessage(String.format("是否失效 %s", infoItem.info.title))
                            .setPositiveButton("失效", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mViewModel.invalidInfo(infoItem.info);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (view.getId() == R.id.tv_delete) {//delete
                    new AlertBuilder(MyPublishActivity.this)
                            .setTitle("提示信息")
                            .setMessage(String.format("是否删除 %s", infoItem.info.title))
                            .setPositiveButton("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mViewModel.deleteInfo(infoItem.info);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (view.getId() == R.id.tv_retry_publish) {//republish
                    // Republishing skips any dialog and goes straight to the matching publish
                    // page.
                    republishInfo(infoItem.info);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads only when a non-empty list is already held, so returning to this page refreshes
        // what was shown; on a start with null or empty data nothing is triggered here.
        if (mViewModel.getData().getValue() != null && mViewModel.getData().getValue().size() > 0) {
            mViewModel.loadRefresh();
        }
    }


    private void republishInfo(Info info) {
        String routePath = null;
        // Maps the post type to its publish page, with the four beg types sharing one page. For
        // example "OLD_GOODS" gives /info/PublishOldGoodsPage, while a type with no case leaves
        // routePath null and the method returns without navigating. A null type would throw
        // NullPointerException from the string switch.
        switch (info.getInfoType()) {
            case "beg_buy":
            case "BEG_HOUSE_RENT":
            case "beg_rent":
            case "beg_share":
                routePath = "/info/PublishBegInfoPage";
                break;
            case "OLD_GOODS":
                routePath = "/info/PublishOldGoodsPage";
                break;
            case "RUNNER_INFO":
                routePath = "/info/PublishRunnerPage";
                break;
            case "GENERAL":
                routePath = "/info/PublishHelpPage";
                break;
            case "HOUSE_RENT":
                routePath = "/info/PublishRentHousePage";
                break;
            case "GOODS_RENT":
                routePath = "/info/PublishRentGoodsPage";
                break;
            case "FIND_INFO":
                routePath = "/info/PublishFindPage";
                break;
            case "COMBINE_TEAM":
                routePath = "/info/PublishTeamInfoPage";
                break;
            case "SHARE_INFO":
                routePath = "/info/PublishShareInfoPage";
                break;
        }
        if (TextUtils.isEmpty(routePath)) {
            return;
        }
        // The post travels as the "info" parcelable extra, and navigation uses this activity as
        // the context.
        ARouter.getInstance().build(routePath)
                .withParcelable("info", info)
                .navigation(this);
    }

    @Override
    protected void setupViewModel(@Nullable MyPublishViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Each emission rebuilds the whole filter bar; the observer is tied to this activity's
        // lifecycle.
        viewModel.getFilterItemList().observe(this, new Observer<List<List<FilterItem>>>() {
            @Override
            public void onChanged(@Nullable List<List<FilterItem>> filterItems) {
                setupFilter(filterItems);
            }
        });
    }

    private void setupFilter(List<List<FilterItem>> filterItems) {
        // A null or empty group list hides the bar and applies no default filters.
        if (filterItems == null || filterItems.isEmpty()) {
            mFilterLayout.setVisibility(View.GONE);
            return;
        }
        mFilterLayout.setVisibility(View.VISIBLE);
        // Old spinners and dividers are removed first so a repeated emission does not append a
        // second set.
        mFilterLayout.removeAllViews();
        // Holds the first item of each group; the array is passed to the view model once after the
        // loop, so the starting filters are applied together rather than one spinner at a time.
        final FilterItem[] defaultFilters = new FilterItem[filterItems.size()];

        for (int i = 0; i < filterItems.size(); ++i) {
            final List<FilterItem> filterItemList = filterItems.get(i);
            if (filterItemList == null || filterItemList.isEmpty()) {
                return;
            }
            //init the first filter.
            defaultFilters[i] = filterItemList.get(0);
            //add a vertical line for next spinner
            if (mFilterLayout.getChildCount() > 0) {
                View divider = new View(this, null);
                divider.setBackgroundColor(getResources().getColor(R.color.colorDivider));
                LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                dividerLp.topMargin = DisplayUtils.dip2px(this, 10);
                dividerLp.bottomMargin = dividerLp.topMargin;
                mFilterLayout.addView(divider, dividerLp);
            }

            AppCompatSpinner spinner = (AppCompatSpinner) LayoutInflater.from(this)
                    .inflate(R.layout.filter_spinner, mFilterLayout, false);
            // Width 0 with weight 1 gives every spinner an equal share of the bar's width,
            // whatever the number of dividers.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            mFilterLayout.addView(spinner, lp);

            // ArrayAdapter shows each FilterItem's toString() in R.id.textView of item_spinner.
            ArrayAdapter<FilterItem> adapter = new ArrayAdapter<FilterItem>(this, R.layout.item_spinner, R.id.textView, filterItemList);
            adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // filterItemList is a final local, so each listener looks up the position in
                    // its own group.
                    mViewModel.addFilter(filterItemList.get(position));
                }
            });
        }

        mViewModel.addFilter(defaultFilters);
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        // The empty view is shown only for the empty-result status and made INVISIBLE, still
        // taking its space, for every other status.
        super.onLoadStatusChanged(status, requestCode);
        // status 2: empty result
        if (status == 2) {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        // A null user closes the page; a change to another non-null user leaves it open and its
        // list as it is.
        if (user == null) {
            finish();
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }
}
