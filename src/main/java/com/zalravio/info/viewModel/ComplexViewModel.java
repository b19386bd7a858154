/*
 * Builds the info home list by merging several info list models. Each registered sub-model loads
 * its first page with its own page size and its own filters. The results are zipped in the order
 * the sub-models were added and concatenated into one ListResponse. Filters set here are forwarded
 * to every sub-model, and the whole merged list is rebuilt by clearViewModel and addViewModel
 * whenever the tabs are fetched again.
 */
package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.model.remote.ApiResponse;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用来合并出在资讯首页中使用的ViewModel
 */
public class ComplexViewModel extends BaseInfoListViewModel<BasePageViewModel.ListResponse<InfoAdapter.InfoItem>> {

    /**
     * The order of addition sets the order of the merged items.
     */
    private List<SubViewModel> mSubViewModelList = new ArrayList<>();

    public ComplexViewModel(@NonNull Application application) {
        super(application);
    }

    public ComplexViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
    }

    public int getSubViewModelCount() {
        return mSubViewModelList.size();
    }

    /**
     * 对子ViewModel进行管理，在重新获取tab的时候，重新添加
     */
    public void clearViewModel() {
        mSubViewModelList.clear();
    }

    /**
     * size becomes the one_page_num of the single page this sub-model loads.
     */
    public void addViewModel(BaseInfoListViewModel viewModel, int size) {
        mSubViewModelList.add(new SubViewModel(size, viewModel));
    }

    /**
     * Every sub-model takes the filter too, through its own rules and over its own filters.
     */
    @Override
    public boolean addFilterItem(FilterItem item) {
        for (SubViewModel subViewModel : mSubViewModelList) {
            subViewModel.viewModel.addFilterItem(item);
        }
        // The result reflects only this model's own map; the sub-models' return values are
        // ignored.
        return super.addFilterItem(item);
    }

    @Override
    public Single<ApiResponse<ListResponse<InfoAdapter.InfoItem>>> onLoad(int page, int one_page_num, @Nullable Map<String, Object> keys) {
        // The page argument is not passed on, so every call loads page 1 of each sub-model.
        if (mSubViewModelList.isEmpty()) {
            // With no sub-models the reply has retcode 0 and no body.
            return Single.just(new ApiResponse<>(0, ""));
        }
        // An empty seed with total 0, which each zip step adds into.
        Single<ListResponse<InfoAdapter.InfoItem>> zip = Single.just(new ListResponse<>(0, new ArrayList<>()));
        for (SubViewModel subViewModel : mSubViewModelList) {
            // Each sub-model sends its own filters, such as info_type, with the ones this model
            // passed on to it. An error from any sub-model fails the whole zip.
            zip = zip.zipWith(subViewModel.loadData(subViewModel.viewModel.mFilterMap), new BiFunction<ListResponse<InfoAdapter.InfoItem>, ListResponse<InfoAdapter.InfoItem>, ListResponse<InfoAdapter.InfoItem>>() {
                @Override
                public ListResponse apply(ListResponse mainList, ListResponse listResponse) throws Exception {
                    // The total counts items actually merged, not the servers' totals. Sub-models
                    // returning 3 and 5 items give a total of 8.
                    if (listResponse.resultList != null) {
                        mainList.total += listResponse.resultList.size();
                        if (mainList.resultList == null) {
                            mainList.resultList = new ArrayList<>();
                        }
                        mainList.resultList.addAll(listResponse.resultList);
                    }
                    return mainList;
                }
            });
        }
        return zip.map(new Function<ListResponse<InfoAdapter.InfoItem>, ApiResponse<ListResponse<InfoAdapter.InfoItem>>>() {
            @Override
            public ApiResponse<ListResponse<InfoAdapter.InfoItem>> apply(ListResponse<InfoAdapter.InfoItem> listResponse) throws Exception {
                if (listResponse == null) {
                    return new ApiResponse<>(-1,
                            getApplication().getResources().getString(com.zalravio.info.R.string.common_network_error));
                }
                return new ApiResponse<>(0, "", listResponse);
            }
        });
    }

    @Override
    public ListResponse<InfoAdapter.InfoItem> parseResponse(ListResponse<InfoAdapter.InfoItem> response) {
        // onLoad already builds the merged ListResponse, so it passes through unchanged.
        return response;
    }

    /**
     * Pairs a sub-model with the page size it loads inside the merged list.
     */
    private class SubViewModel {
        public int size;
        public BaseInfoListViewModel<Object> viewModel;

        public SubViewModel(int size, BaseInfoListViewModel viewModel) {
            this.size = size;
            this.viewModel = viewModel;
        }

        public Single<ListResponse<InfoAdapter.InfoItem>> loadData(@Nullable Map<String, Object> keys) {
            return viewModel.onLoad(1, size, keys).map(new Function<ApiResponse, ListResponse<InfoAdapter.InfoItem>>() {
                @Override
                public ListResponse<InfoAdapter.InfoItem> apply(ApiResponse response) throws Exception {
                    // A negative retcode yields a ListResponse with a null list, which the merge
                    // skips. That sub-model adds nothing, and the others are still shown.
                    if (response.response.retcode < 0) {
                        return new ListResponse<>(0,null);
                    }
                    // Reuses the sub-model's own parsing on the raw body.
                    return viewModel.parseResponse(response.body);
                }
            });
        }
    }
}
