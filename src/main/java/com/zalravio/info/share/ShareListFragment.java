/*
 * Shows the paged list of share posts, driven by ShareListViewModel, with a campus filter spinner,
 * a sort spinner and pull-to-refresh. newInstance stores an optional info type in the arguments.
 * onViewCreated reads it and either narrows the list to that share type with a framed, titled
 * layout, or loads the unfiltered list with the title hidden and refresh disabled. Spinner
 * selections add filters to the view model, and each data emission replaces the adapter contents.
 * A receiver registered in setupView reloads the list after a publish succeeds.
 */
package com.zalravio.info.share;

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
import androidx.lifecycle.Observer;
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

import java.util.List;

public class ShareListFragment extends BasePageFragment<ShareListViewModel> {
    @BindView(R2.id.spinner_select_area)
    protected AppCompatSpinner mSpinnerArea;
    @BindView(R2.id.spinner_select_sort)
    protected AppCompatSpinner mSpinnerSort;
    @BindView(R2.id.rv_info)
    protected RecyclerView mRvInfo;
    @BindView(R2.id.lay_team_title)
    protected LinearLayout layTitle;
    @BindView(R2.id.layout_refresh)
    protected SwipeRefreshLayout layoutRefresh;
    @BindView(R2.id.layout_container)
    protected LinearLayout layContainer;

    private String mInfoType;

    private RefreshListReceiver refreshListReceiver = new RefreshListReceiver();

    /**
     * A null infoType is stored too, and it selects the unfiltered mode in onViewCreated.
     */
    public static ShareListFragment newInstance(String infoType) {
        ShareListFragment fragment = new ShareListFragment();
        Bundle args = new Bundle();
        args.putString("infoType", infoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments at all, neither branch runs: no type is set and no load is started
        // here.
        Bundle args = getArguments();
        if (args != null) {
            mInfoType = args.getString("infoType");

            if (mInfoType != null) {
                layContainer.setBackgroundResource(R.drawable.bg_container_radius);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) layContainer.getLayoutParams();
                // These margins are raw pixels, not dp.
                param.setMargins(20, 20, 20, 0);
                layContainer.setLayoutParams(param);
                layTitle.setVisibility(View.VISIBLE);
                // Only stores the type. It takes effect on the next onLoad call, which adds it to
                // the request keys as share_type.
                mViewModel.setCombine_share_type(String.valueOf(mInfoType));
            } else {
                // Loads at once, then disables this layout's swipe, so in this mode the refresh
                // listener below is not fired by the user.
                mViewModel.loadRefresh();
                layTitle.setVisibility(View.GONE);
                layoutRefresh.setEnabled(false);
            }
        }

        setupFilter();

        // 下拉刷新
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.loadRefresh();
            }
        });
    }

    @Override
    protected void loadSuccess() {
        // Stops the refresh indicator after each successful load, whatever started it.
        layoutRefresh.setRefreshing(false);
    }

    @Override
    protected void showMessage(String message) {
        //不显示信息
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_share_list;
    }

    @NonNull
    @Override
    protected Class<? extends ShareListViewModel> getViewModelClass() {
        return ShareListViewModel.class;
    }

    @Override
    protected void setupView(View view) {
        // Assigns the base class's mAdapter, which the data observer and onLoadStatusChanged both
        // use.
        mAdapter = new InfoAdapter();
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        mAdapter.setEmptyView(R.layout.empty_search_info,mRvInfo);
        // Starts hidden so the empty hint stays out of sight until the first load changes status.
        mAdapter.getEmptyView().setVisibility(View.INVISIBLE);

        registRefreshReceiver();
    }

    @Override
    protected void setupViewModel(@Nullable ShareListViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<List<InfoAdapter.InfoItem>>() {
            @Override
            public void onChanged(@Nullable List<InfoAdapter.InfoItem> infoItems) {
                mAdapter.setNewData(infoItems);
            }
        });
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // Status 1 (loading) hides the empty view and every other status shows it. The adapter
        // still displays it only while the list has no items.
        if (status == 1){
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }else {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration that setupView made on the same context.
        getContext().unregisterReceiver(refreshListReceiver);
    }

    private void registRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_publish_success");
        getContext().registerReceiver(refreshListReceiver, intentFilter);
    }

    class RefreshListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the list with the filters already set.
            mViewModel.loadRefresh();
        }
    }

    /**
     * 过滤器
     */
    private void setupFilter() {

        // 校区筛选
        ArrayAdapter<FilterItem> schoolAdapter = new ArrayAdapter<>(getContext(),
                R.layout.item_spinner, R.id.textView, StaticFilterFactory.SchoolFilter());
        schoolAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(schoolAdapter);

        // 排序选择
        ArrayAdapter shareSortAdapter = new ArrayAdapter<>(getContext(),
                R.layout.item_spinner, R.id.textView, StaticFilterFactory.ShareSort());
        shareSortAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerSort.setAdapter(shareSortAdapter);

        // 校区选择监听
        mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener(true){
            @Override
            public void onItemSelected(int selectPos) {
                // Looks up the selection by position in a fresh SchoolFilter() list, so that list
                // must keep the same order as the list given to the adapter.
                mViewModel.addFilter(StaticFilterFactory.SchoolFilter().get(selectPos));
            }
        });

        // 排序选择监听
        mSpinnerSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener(){
            @Override
            public void onItemSelected(int selectPos) {
                // Same rule as above: ShareSort() must return items in the order the spinner
                // shows.
                mViewModel.addFilter(StaticFilterFactory.ShareSort().get(selectPos));
            }
        });
    }
}
