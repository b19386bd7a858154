/*
 * Shows one category of info search results in a list, choosing the list view model class from an
 * integer type passed in the fragment arguments. getInstance stores the type, onCreate reads it
 * before the base class starts, and getViewModelClass and createViewModel turn it into a view
 * model. setupView then builds the list with an empty view. Filters come from a
 * SearchInfoViewModel shared at activity scope: whenever they hold a non-empty title, the whole
 * filter set is forwarded to this fragment's list view model. The empty view stays hidden while
 * the load status is 1 and is shown for any other status.
 */
package com.zalravio.info.searchInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalravio.common.viewModel.page.BasePageFragment;
import com.zalravio.common.widget.CardItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.share.ShareListViewModel;
import com.zalravio.info.team.TeamListViewModel;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.viewModel.BegBuyViewModel;
import com.zalravio.info.viewModel.BegRentViewModel;
import com.zalravio.info.viewModel.BegShareViewModel;
import com.zalravio.info.viewModel.ComplexViewModel;
import com.zalravio.info.viewModel.FindViewModel;
import com.zalravio.info.viewModel.HelpViewModel;
import com.zalravio.info.viewModel.InfoModelFactory;
import com.zalravio.info.viewModel.OldGoodsViewModel;
import com.zalravio.info.viewModel.RentGoodsViewModel;
import com.zalravio.info.viewModel.RentHouseViewModel;
import com.zalravio.info.viewModel.RunnerViewModel;
import com.zalravio.info.vo.FilterItem;

public class SearchInfoFragment extends BasePageFragment<BaseInfoListViewModel> {
    /**
     * Set to the rv_info view by SearchInfoFragment_ViewBinding; it is null before binding runs
     * and after unbind.
     */
    @BindView(R2.id.rv_info) protected RecyclerView mRvInfo;
    /**
     * Defaults to 3 when there are no arguments or no infoType entry, which selects the same class
     * as the default branch below.
     */
    private int mInfoType = 3;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Assigned before super.onCreate, so the requested type is already in place when the base
        // class's onCreate runs.
        if (arguments != null)
            mInfoType = arguments.getInt("infoType", 3);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected Class<? extends BaseInfoListViewModel> getViewModelClass() {
        // Values with no case, such as 9, 10 or 13, fall to the default and get the same class as
        // 3; only type 0 leads to extra setup in createViewModel.
        switch (mInfoType) {
            case 0:            //--综合页面
                return ComplexViewModel.class;
            case 1:           //--跑腿
                return RunnerViewModel.class;
            case 2:            //--失物招领与寻物启事
                return FindViewModel.class;
            case 3:            //--二手物品
                return OldGoodsViewModel.class;
            case 4:            //--帮帮忙
                return HelpViewModel.class;
            case 5:            //--生活租房
                return RentHouseViewModel.class;
            case 6:            //--拼租物品
                return RentGoodsViewModel.class;
            case 7:            //--求购
                return BegBuyViewModel.class;
            case 8:            //--求租
                return BegRentViewModel.class;
            case 12:            //--分享贴
                return ShareListViewModel.class;
            case 11:            //--组队
                return TeamListViewModel.class;
            case 14:            //--求分享
                return BegShareViewModel.class;
            default:
                return OldGoodsViewModel.class;
        }
    }

    @Override
    protected void setupView(View view) {
        // Items sit in a single vertical column, with card spacing and corner rounding taken from
        // the padding and radius dimensions.
        mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvInfo.addItemDecoration(new CardItemDecoration(mRvInfo,
                getResources().getDimension(R.dimen.content_padding),
                getResources().getDimension(R.dimen.card_radius)));
        mAdapter = new InfoAdapter();
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        // The empty view is attached only after the adapter is bound to the list, and it starts
        // invisible so nothing shows before the first load reports its status.
        mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);
        mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected BaseInfoListViewModel createViewModel() {
        // Scoped to this fragment and built through the shared factory, so recreating the
        // fragment, for example on rotation, returns the existing instance instead of a new one.
        BaseInfoListViewModel viewModel = ViewModelProviders.of(this,
                InfoModelFactory.getInstance(getActivity().getApplication())).get(getViewModelClass());

        if (viewModel instanceof ComplexViewModel && mInfoType == 0) {
            ComplexViewModel complexViewModel = (ComplexViewModel) viewModel;
            // A reused instance already holds its three sub view models, so they are added only
            // when the count is zero; without this check every recreation would append another
            // three.
            if (complexViewModel.getSubViewModelCount() == 0) {                                                                   //--防止旋转屏幕后错误恢复
                complexViewModel.addViewModel(new OldGoodsViewModel(getActivity().getApplication(), false), 3);         //--添加二手物品
                complexViewModel.addViewModel(new RunnerViewModel(getActivity().getApplication(), false), 3);           //--添加跑腿
                complexViewModel.addViewModel(new RentGoodsViewModel(getActivity().getApplication(), false), 3);         //--添加拼租
            }
        }

        return viewModel;
    }

    @Override
    protected void setupViewModel(@Nullable BaseInfoListViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Also false when viewModel is null, so no filter observer is registered in that case.
        if (viewModel instanceof BaseInfoListViewModel) {
            // Taken from the activity, so this fragment sees the same filters as the activity and
            // any other fragment under it.
            SearchInfoViewModel searchViewModel = ViewModelProviders.of(getActivity()).get(SearchInfoViewModel.class);
            // Tied to the view lifecycle, so the observer is dropped when the view is destroyed
            // and a new one is added with the next view.
            searchViewModel.getFilterMap().observe(getViewLifecycleOwner(), new Observer<FilterItem[]>() {
                @Override
                public void onChanged(@Nullable FilterItem[] filterItems) {
                    if (filterItems != null) {
                        for (int i = 0; i < filterItems.length; i++) {
                            // Filters are forwarded only when a title entry with non-empty text
                            // exists. An area-only change is ignored until a search key is set,
                            // and then every entry, area included, is passed in one call.
                            if (TextUtils.equals("title", filterItems[i].key)
                                    && filterItems[i].value != null
                                    && !TextUtils.isEmpty(filterItems[i].value.toString())
                                    ) {
                                mViewModel.addFilter(filterItems);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void showMessage(String msg) {
        //--nothing to do
    }

    @Override
    protected void onLoadStatusChanged(int newStatus, int requestCode) {
        super.onLoadStatusChanged(newStatus, requestCode);
        // Status 1 hides the empty view, and every other status shows it.
        if (newStatus == 1) {
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        } else
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * Stores infoType in the arguments bundle that onCreate reads back, so the value survives when
     * the system recreates the fragment.
     */
    public static SearchInfoFragment getInstance(int infoType) {
        SearchInfoFragment searchInfoFragment = new SearchInfoFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("infoType", infoType);
        searchInfoFragment.setArguments(bundle);

        return searchInfoFragment;
    }

}
