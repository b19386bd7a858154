/*
 * Serves a paged list of runner entries that starts with the area filter preset to
 * FilterItem.School.ONLY_CAMPUS and four fixed filter groups: runner type, school, gender and
 * runner sort. Both constructors run the same setup after the base constructor, so instances built
 * by InfoModelFactory get it too. onLoad sends page, size and keys through mInfoApi.getRunnerInfo
 * in an ApiRequest, and parseResponse wraps each RunnerInfo as an InfoAdapter.InfoItem.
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
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.RunnerInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RunnerViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<RunnerInfo>> {

    /**
     * Filled once in the constructors; getFilterItemList returns it unchanged.
     */
    MutableLiveData<List<List<FilterItem>>> mFilter = new MutableLiveData<>();

    public RunnerViewModel(@NonNull Application application) {
        super(application);
        // Presets the area key to ONLY_CAMPUS through the inherited addFilterItem before this
        // class does any other setup.
        addFilterItem(new FilterItem("area", FilterItem.School.ONLY_CAMPUS));
        mFilter.setValue(Arrays.asList(StaticFilterFactory.RunnerType(application),
                StaticFilterFactory.SchoolFilter(),
                StaticFilterFactory.Gender(application),
                StaticFilterFactory.RunnerSort()));
    }

    public RunnerViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
        // Same preset as the one-argument constructor; this is the path InfoModelFactory uses.
        addFilterItem(new FilterItem("area", FilterItem.School.ONLY_CAMPUS));
        mFilter.setValue(Arrays.asList(StaticFilterFactory.RunnerType(application),
                StaticFilterFactory.SchoolFilter(),
                StaticFilterFactory.Gender(application),
                StaticFilterFactory.RunnerSort()));
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        return mFilter;
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<RunnerInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        return mInfoApi.getRunnerInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<RunnerInfo> response) {
        List<InfoAdapter.InfoItem> infos = new ArrayList<>();
        // A null or empty info_list gives an empty page while keeping response.totle as the total.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (RunnerInfo info : response.info_list) {
                infos.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, infos);
    }
}
