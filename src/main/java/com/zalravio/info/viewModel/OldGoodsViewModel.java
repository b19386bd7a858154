/*
 * Serves a paged list of second-hand goods whose first filter group comes from the classify tree
 * fetched for type SE_ALL_OLD_GOODS. getFilterItemList maps that repository LiveData so each
 * emission rebuilds three groups: categories, school, and old-goods sort. onLoad sends the page,
 * size and filter keys through mInfoApi wrapped in an ApiRequest, and parseResponse turns each
 * OldGoodsInfo into an InfoAdapter.InfoItem.
 */
package com.zalravio.info.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Classify;
import com.zalravio.model.vo.OldGoodsInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OldGoodsViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<OldGoodsInfo>> {

    public OldGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    public OldGoodsViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // A null parent makes TextUtils.isEmpty true, so the narrowing step is skipped and
        // top-level categories are used.
        return getFilterItemList(null);
    }

    /**
     * Each call returns a new mapped LiveData, so callers should keep and observe the returned
     * instance.
     */
    public LiveData<List<List<FilterItem>>> getFilterItemList(String parentName) {
        return Transformations.map(mClassifyRepository.getClassifyByType(
                "SE_ALL_OLD_GOODS"),
                new Function<List<Classify>, List<List<FilterItem>>>() {
            @Override
            public List<List<FilterItem>> apply(List<Classify> list) {
                // A missing classify list is treated as empty, which then receives the placeholder
                // entry below.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The first category whose name equals parentName is replaced by a copy of its
                // children; if it has no children, or no name matches, the full list stays. For
                // example, a parent with two children yields exactly those two options.
                if (!TextUtils.isEmpty(parentName)) {
                    for (Classify p : list) {
                        if (TextUtils.equals(parentName, p.name)) {
                            if (p.children != null) {
                                list = new ArrayList<>(p.children);
                            }
                            break;
                        }
                    }
                }
                // Keeps createFormClassify from receiving an empty list; the placeholder has id 0
                // and no children.
                if (list.isEmpty()) {
                    list.add(new Classify(0L, "全部", null));
                }
                List<FilterItem> filterList = createFormClassify(
                        "species_name", parentName, list);
                // When the first option is named "全部", its value is overwritten with parentName,
                // which is null when nothing was narrowed.
                if (TextUtils.equals(filterList.get(0).name, "全部")) {
                    filterList.get(0).value = parentName;
                }
                List<List<FilterItem>> result = new ArrayList<>();
                result.add(filterList);
                result.add(StaticFilterFactory.SchoolFilter());
                result.add(StaticFilterFactory.OldGoodsSort());
                return result;
            }
        });
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<OldGoodsInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        return mInfoApi.getOldGoodsInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<OldGoodsInfo> response) {
        List<InfoAdapter.InfoItem> infos = new ArrayList<>();
        // Null or empty info_list yields an empty page; the total is still response.totle.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (OldGoodsInfo info : response.info_list) {
                infos.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, infos);
    }
}
