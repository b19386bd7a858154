/*
 * Loads team entries page by page for TeamListFragment through the info API, optionally narrowed
 * to one category. setSpecieName stores the category, and onLoad adds it to the request keys for
 * every page. parseResponse wraps each returned TeamInfo in an InfoAdapter.InfoItem and passes on
 * the reported total.
 */
package com.zalravio.info.team;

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
import com.zalravio.model.vo.TeamInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TeamListViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<TeamInfo>> {

    /**
     * Stays null until setSpecieName is called; while it is null, requests carry no species_name
     * key.
     */
    private String species_name;

    public TeamListViewModel(@NonNull Application application, boolean handleRelease) {
        super(application, handleRelease);
    }

    public TeamListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSpecieName(String species_name){
        this.species_name = species_name;
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        MutableLiveData<List<List<FilterItem>>> data = new MutableLiveData<>();
        // Each call builds a new LiveData holding the area filters first and the sort options
        // second, the same order as the fragment's two spinners.
        List<List<FilterItem>> items = Arrays.asList(StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort());
        data.setValue(items);
        return data;
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<TeamInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        if (species_name != null) {
            // This writes into the caller's map, so the species_name entry remains in that map
            // after the call.
            keys.put("species_name", species_name);
        }
        request.keys = keys;
        return mInfoApi.getTeamListGlobalInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<TeamInfo> response) {
        List<InfoAdapter.InfoItem> itemList = new ArrayList<>();
        // A null or empty info_list gives an empty item list rather than an error; the total from
        // totle is still passed through.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (TeamInfo info : response.info_list) {
                itemList.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, itemList);
    }
}
