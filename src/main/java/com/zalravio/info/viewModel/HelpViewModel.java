/*
 * Serves a paged list of help entries: onLoad turns a page number, page size and key map into a
 * request sent through the inherited mInfoApi, and parseResponse wraps each returned HelpInfo as
 * an InfoAdapter.InfoItem next to the reported total. The filter groups are fixed at construction
 * and exposed unchanged through getFilterItemList.
 */
package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.HelpInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class HelpViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<HelpInfo>> {
    /**
     * Set in each constructor and not changed anywhere in this class, so every observer sees the
     * same three groups.
     */
    MutableLiveData<List<List<FilterItem>>> mFilter = new MutableLiveData<>();

    public HelpViewModel(@NonNull Application application) {
        super(application);
        // Group order is help type, school, then normal sort; both constructors build the
        // identical list.
        mFilter.setValue(Arrays.asList(StaticFilterFactory.HelpType(application), StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort()));
    }

    public HelpViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
        mFilter.setValue(Arrays.asList(StaticFilterFactory.HelpType(application), StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort()));
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        return mFilter;
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<HelpInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        // Unlike the other list models here, the request is wrapped by the inherited
        // getTokenRequest instead of new ApiRequest.
        return mInfoApi.getHelpInfo(getTokenRequest(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<HelpInfo> response) {
        List<InfoAdapter.InfoItem> infos = new ArrayList<>();
        // A null or empty info_list yields an empty page, but the total still comes from
        // response.totle.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (HelpInfo info : response.info_list) {
                infos.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, infos);
    }
}
