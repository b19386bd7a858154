/*
 * Find list: it has no fixed filter keys and keeps the base class's empty filter bar. Each page
 * sends the current filter map through getFindInfo, wrapped by getTokenRequest. Every FindInfo in
 * the reply becomes one list item.
 */
package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.FindInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<FindInfo>> {

    public FindViewModel(@NonNull Application application) {
        super(application);
    }

    public FindViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<FindInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        // Uses getTokenRequest rather than the plain ApiRequest that the beg lists send.
        return mInfoApi.getFindInfo(getTokenRequest(request));
    }

    @Override
    public ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<FindInfo> response) {
        List<InfoAdapter.InfoItem> resultList = new ArrayList<>();
        if (response.info_list != null && response.info_list.size() > 0) {
            for (FindInfo info : response.info_list) {
                resultList.add(new InfoAdapter.InfoItem(info));
            }
        }
        // The total is the server's totle; a null or empty info_list gives an empty item list.
        return new ListResponse<>(response.totle, resultList);
    }
}
