/*
 * Loads pages of share posts from the share list API and turns them into InfoAdapter items for
 * ShareListFragment. The base list view model calls onLoad with the page, the page size and the
 * filter keys, then parseResponse with the reply. An optional share type set through
 * setCombine_share_type is added to the keys of every later request. getFilterItemList supplies
 * the campus filters and a normal sort list.
 */
package com.zalravio.info.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.ShareInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShareListViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<ShareInfo>> {
    /**
     * When null, no share_type key is added to requests.
     */
    private String combine_share_type;
    /**
     * Returned by getShareList. Nothing in this class sets its value.
     */
    private MutableLiveData<List<InfoAdapter.InfoItem>> mShareData = new MutableLiveData<>();


    public ShareListViewModel(@NonNull Application application) {
        super(application);
    }

    public ShareListViewModel(@NonNull Application application, boolean needLogin) {
        super(application, needLogin);
    }

    public void setCombine_share_type(String combine_share_type) {
        this.combine_share_type = combine_share_type;

    }

    public MutableLiveData<List<InfoAdapter.InfoItem>> getShareList() {
        return mShareData;
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // A new LiveData is built on each call, already holding its value.
        MutableLiveData<List<List<FilterItem>>> filterItems = new MutableLiveData<>();
        filterItems.setValue(Arrays.asList(
                StaticFilterFactory.SchoolFilter(),
                StaticFilterFactory.NormalSort()
        ));
        return filterItems;
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<ShareInfo>>> onLoad(int page, int one_page_num
            , Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        if (combine_share_type != null) {
            // Writes into the caller's map, so keys must be non-null whenever a type is set, and
            // the entry stays in that map afterwards.
            keys.put("share_type", combine_share_type);
        }

        return mInfoApi.getShareListGlobalInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<ShareInfo> response) {
        List<InfoAdapter.InfoItem> shareItems = new ArrayList<>();
        // A null or empty info_list gives an empty item list, never null.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (ShareInfo shareInfo : response.info_list) {
                shareItems.add(new InfoAdapter.InfoItem(shareInfo));
            }
        }
        // The total comes from the response's totle field, not from the item count. For example,
        // totle 35 with 10 items gives a total of 35 holding 10 items.
        return new BasePageViewModel.ListResponse<>(response.totle, shareItems);
    }
}
