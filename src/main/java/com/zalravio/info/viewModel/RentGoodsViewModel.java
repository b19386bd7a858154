/*
 * Serves a paged list of rental goods, with a first filter group built from the classify tree of
 * type SE_GOODS_RENT. getFilterItemList maps the repository LiveData so every emission rebuilds
 * three groups: categories, school, and normal sort. onLoad packs page, size and keys into a
 * GetInfoDTO.Request sent via mInfoApi.getGoodsRentInfo in an ApiRequest, and parseResponse wraps
 * each RentGoodsInfo as an InfoAdapter.InfoItem.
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
import com.zalravio.model.vo.RentGoodsInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RentGoodsViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<RentGoodsInfo>> {

    public RentGoodsViewModel(@NonNull Application application) {
        super(application);
    }

    public RentGoodsViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
    }

    /**
     * Transformations.map creates a fresh LiveData per call, so observe the instance returned
     * rather than calling again.
     */
    public LiveData<List<List<FilterItem>>> getFilterItemList(String parentName) {
        return Transformations.map(mClassifyRepository.getClassifyByType(
                "SE_GOODS_RENT"),
                new Function<List<Classify>, List<List<FilterItem>>>() {
            @Override
            public List<List<FilterItem>> apply(List<Classify> list) {
                // A null emission becomes an empty list so the steps below can run unchanged.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Only a non-empty parentName narrows; a match with children swaps in a copy of
                // those children, while a match without children or no match keeps the whole list.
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
                // An empty list gets the single "全部" placeholder with id 0 and no children, so
                // createFormClassify always gets at least one entry.
                if (list.isEmpty()) {
                    list.add(new Classify(0L, "全部", null));
                }
                List<FilterItem> filterList = createFormClassify(
                        "species_name", parentName, list);
                // A first option named "全部" takes parentName as its value, replacing whatever
                // createFormClassify set.
                if (TextUtils.equals(filterList.get(0).name, "全部")) {
                    filterList.get(0).value = parentName;
                }
                List<List<FilterItem>> result = new ArrayList<>();
                result.add(filterList);
                result.add(StaticFilterFactory.SchoolFilter());
                // This model uses the normal sort group, where the old-goods model uses its own
                // sort.
                result.add(StaticFilterFactory.NormalSort());
                return result;
            }
        });
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<RentGoodsInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        return mInfoApi.getGoodsRentInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<RentGoodsInfo> response) {
        List<InfoAdapter.InfoItem> infos = new ArrayList<>();
        // With a null or empty info_list the page is empty but response.totle is kept as the
        // total.
        if (response.info_list != null && response.info_list.size() > 0) {
            for (RentGoodsInfo info : response.info_list) {
                infos.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, infos);
    }
}
