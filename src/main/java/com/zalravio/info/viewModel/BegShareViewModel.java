/*
 * Beg-share list: the constructors tag every request with info_type "beg_share". The filter bar
 * comes from the SE_SHARE classifications, with a "全部" entry forced to the front, plus fixed
 * school and sort groups. Pages are fetched through getBegInfo, the same endpoint as the other beg
 * lists, and each BegInfo is wrapped as one item.
 */
package com.zalravio.info.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.Classify;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BegShareViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<BegInfo>> {

    public BegShareViewModel(@NonNull Application application) {
        super(application);
        // Set after the base constructor, so a refresh begun there by autoLoad has not seen it.
        // clearFilter removes it permanently.
        addFilterItem(new FilterItem("info_type", "beg_share"));
    }

    public BegShareViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
        addFilterItem(new FilterItem("info_type", "beg_share"));
    }

    @Override
    @NonNull
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // Each call wraps the repository source in a new mapped LiveData.
        return Transformations.map(
                mClassifyRepository.getClassifyByType("SE_SHARE"),
                new Function<List<Classify>, List<List<FilterItem>>>() {
                    @Override
                    public List<List<FilterItem>> apply(List<Classify> classifies) {
                        if (classifies == null) {
                            classifies = new ArrayList<>();
                        }
                        // The entry is added unless the list already starts with "全部". [A, B]
                        // becomes [全部, A, B]. The repository's list itself gets the insert.
                        if (classifies.isEmpty() || !TextUtils.equals("全部", classifies.get(0).name)) {
                            classifies.add(0, new Classify(0l, "全部", null));
                        }

                        // species_name items carry bare names, since the parent name is null.
                        List<FilterItem> categoryFilters = createFormClassify("species_name", null, classifies);

                        // The order is category, school scope, sort.
                        return Arrays.asList(categoryFilters, StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort());
                    }
                });
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<BegInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        // Only the info_type set in the constructor tells this request apart from the buy and rent
        // lists.
        return mInfoApi.getBegInfo(new ApiRequest<>(request));
    }

    @Override
    public ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<BegInfo> response) {
        List<InfoAdapter.InfoItem> resultList = new ArrayList<>();
        if (response.info_list != null && response.info_list.size() > 0) {
            for (BegInfo info : response.info_list) {
                resultList.add(new InfoAdapter.InfoItem(info));
            }
        }
        // The total comes from the server's totle, not from the number of items parsed.
        return new ListResponse<>(response.totle, resultList);
    }
}
