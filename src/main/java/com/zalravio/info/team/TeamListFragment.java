/*
 * Shows a paged, filterable list of team entries backed by TeamListViewModel. The fragment can be
 * given a category name. When it has one, the name goes to the view model and the list is drawn as
 * an inset card with a title. Without one, a refresh starts at once, the title is hidden and
 * pull-to-refresh is turned off. Two spinners pass area and sort choices to the view model. A
 * broadcast with the publish-success action reloads the list while the receiver is registered,
 * from setupView until onDestroy.
 */
package com.zalravio.info.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalravio.common.viewModel.page.BasePageFragment;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;

public class TeamListFragment extends BasePageFragment<TeamListViewModel> {

    @BindView(R2.id.lay_team_title)
    protected LinearLayout    layTitle;
    @BindView(R2.id.rv_info)
    protected RecyclerView    mRvInfo;
    @BindView(R2.id.spinner_select_area)
    protected AppCompatSpinner mSpinnerArea;
    @BindView(R2.id.spinner_select_sort)
    protected AppCompatSpinner mSpinnerSort;
    @BindView(R2.id.layout_refresh)
    protected SwipeRefreshLayout layoutRefresh;
    @BindView(R2.id.layout_container)
    protected LinearLayout    layContainer;

    /**
     * Created together with the fragment so that registRefreshReceiver and onDestroy both work on
     * this same instance, which unregistering requires.
     */
    private RefreshListReceiver refreshListReceiver = new RefreshListReceiver();
    private String mInfoType;

    /**
     * Stores the category under the "infoType" argument key, which onViewCreated reads back, so
     * the two literals must match; a null infoType is allowed and selects the uncategorised
     * layout.
     */
    public static TeamListFragment newInstance(String infoType) {
        TeamListFragment fragment = new TeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("infoType", infoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments at all neither branch runs, so no category is set and no refresh is
        // started here.
        if (bundle != null) {
            mInfoType = bundle.getString("infoType");
            if (mInfoType != null) {
                // In category mode the container becomes a rounded card inset 20 px on the left,
                // top and right, and the title row is shown.
                layContainer.setBackgroundResource(R.drawable.bg_container_radius);
                // The cast assumes the container's parent lays it out with FrameLayout parameters;
                // any other parent type makes this throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layContainer.getLayoutParams();
                layoutParams.setMargins(20, 20, 20, 0);
                layContainer.setLayoutParams(layoutParams);
                layTitle.setVisibility(View.VISIBLE);
                // Only the category is stored in this branch; this method does not start the first
                // load for it.
                mViewModel.setSpecieName(String.valueOf(mInfoType));
            }
            else {
                // Without a category the first page is requested immediately and swiping is
                // disabled, so a swipe cannot start a reload in this mode.
                mViewModel.loadRefresh();
                layTitle.setVisibility(View.GONE);
                layoutRefresh.setEnabled(false);
            }
        }
        // Filters are wired after the category is stored, so any selection callback reaches a view
        // model that already holds it.
        setupFilter();
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.loadRefresh();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team_list;
    }

    @NonNull
    @Override
    protected Class<? extends TeamListViewModel> getViewModelClass() {
        return TeamListViewModel.class;
    }

    @Override
    protected void setupView(View v) {
        // The adapter is bound to the RecyclerView before setEmptyView, which takes the
        // RecyclerView as the parent for the empty layout.
        mAdapter = new InfoAdapter();
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);
        // The empty view starts invisible so it does not show before the first load reports a
        // status.
        mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        // Registered here and unregistered in onDestroy; every publish-success broadcast in
        // between triggers a reload.
        registRefreshReceiver();
    }

    @Override
    protected void setupViewModel(@Nullable TeamListViewModel model) {
        super.setupViewModel(model);
    }

    @Override
    protected void showMessage(String message) {

    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // status 1: loading in progress, keep the empty view hidden
        if (status == 1) {
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }
        else {
            // Every status other than 1 makes the empty view visible.
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载成功后收起SwipeRefreshLayout
     */
    @Override
    protected void loadSuccess() {
        layoutRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupView, using the same receiver instance.
        getContext().unregisterReceiver(refreshListReceiver);
    }

    class RefreshListReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs the same refresh that a swipe triggers.
            mViewModel.loadRefresh();
        }
    }

    private void registRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only this exact action string is matched, so senders must use the same literal.
        filter.addAction("action_publish_success");
        getContext().registerReceiver(refreshListReceiver, filter);
    }

    private void setupFilter() {

        // Each spinner gets its own ArrayAdapter with the same item and drop-down layouts, filled
        // from the lists that StaticFilterFactory returns.
        ArrayAdapter<FilterItem> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, R.id.textView, StaticFilterFactory.SchoolFilter());
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(adapter);

        adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, R.id.textView, StaticFilterFactory.NormalSort());
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerSort.setAdapter(adapter);

        mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener(true) {
            @Override
            public void onItemSelected(int index) {
                // The index is looked up in a freshly built SchoolFilter list, which assumes the
                // factory returns the same items in the same order as the list given to the
                // adapter above.
                mViewModel.addFilter(StaticFilterFactory.SchoolFilter().get(index));
            }
        });

        mSpinnerSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The same index-matching assumption holds for NormalSort and the sort spinner's
                // adapter.
                mViewModel.addFilter(StaticFilterFactory.NormalSort().get(index));
            }
        });
    }
}
