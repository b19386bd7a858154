/*
 * Serves a paged list of rental housing whose filter groups depend on the rent type given to
 * getFilterItemList, which also presets a matching filter key. One mFilter LiveData is reused, so
 * each call replaces the groups seen by existing observers. addFilterItem splits a house_price
 * range into price_low and price_high entries in the inherited mFilterMap and passes every other
 * key to the base class. onLoad and parseResponse follow the same request and wrapping pattern as
 * the other list models.
 */
package com.zalravio.info.viewModel;

import android.app.Application;
import android.text.TextUtils;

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
import com.zalravio.model.vo.RentHouseInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RentHouseViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<RentHouseInfo>> {

    /**
     * Overwritten on every getFilterItemList call; the same instance is returned each time.
     */
    MutableLiveData<List<List<FilterItem>>> mFilter = new MutableLiveData<>();

    public RentHouseViewModel(@NonNull Application application) {
        super(application);
    }

    public RentHouseViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // An empty rent type matches neither named type and takes the default branch.
        return getFilterItemList("");
    }

    public LiveData<List<List<FilterItem>>> getFilterItemList(String rentType) {
        // For "整租" or "分租" the third group is rent time and rent_way is preset to the given type.
        if (TextUtils.equals(rentType, "整租") || TextUtils.equals(rentType, "分租")) {
            mFilter.setValue(Arrays.asList(StaticFilterFactory.SchoolFilter(),
                    StaticFilterFactory.HouseType(getApplication()),
                    StaticFilterFactory.RentTime(getApplication())));
            addFilterItem(new FilterItem("rent_way", rentType));
        } else if (TextUtils.equals(rentType, "短租")) {
            mFilter.setValue(Arrays.asList(StaticFilterFactory.SchoolFilter(),
                    StaticFilterFactory.HouseType(getApplication()),
                    StaticFilterFactory.RentWay(getApplication())));
            addFilterItem(new FilterItem("rental_cycle", rentType));
        } else {
            mFilter.setValue(Arrays.asList(StaticFilterFactory.SchoolFilter(),
                    StaticFilterFactory.HouseType(getApplication()),
                    StaticFilterFactory.RentTime(getApplication())));
        }
        return mFilter;
    }

    @Override
    public boolean addFilterItem(FilterItem item) {
        if (TextUtils.equals(item.key, "house_price")) {
            // Both bounds are cleared first so an earlier range never survives a new choice or a
            // null value.
            mFilterMap.put("price_low", null);
            mFilterMap.put("price_high", null);
            if (item.value != null) {
                // A value without "-" leaves both bounds null. String.split drops trailing empty
                // strings: "1000-2000" gives price_low 1000 and price_high 2000, "1000-" gives
                // only price_low, and "-2000" gives an empty price_low and price_high 2000.
                if (item.value.toString().contains("-")) {
                    String[] prices = item.value.toString().split("-");
                    if (prices.length > 0) {
                        mFilterMap.put("price_low", prices[0]);
                    }
                    if (prices.length > 1) {
                        mFilterMap.put("price_high", prices[1]);
                    }
                }
            }
            // Returns true without calling super, so the house_price key itself never reaches the
            // base class.
            return true;
        } else {
            return super.addFilterItem(item);
        }
    }

    @Override
    public Single<ApiResponse<GetInfoDTO.Response<RentHouseInfo>>> onLoad(int page, int one_page_num, Map<String, Object> keys) {
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = page;
        request.one_page_num = one_page_num;
        request.keys = keys;
        return mInfoApi.getHouseRentInfo(new ApiRequest<>(request));
    }

    @Override
    public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<RentHouseInfo> response) {
        List<InfoAdapter.InfoItem> infos = new ArrayList<>();
        if (response.info_list != null && response.info_list.size() > 0) {
            for (RentHouseInfo info : response.info_list) {
                infos.add(new InfoAdapter.InfoItem(info));
            }
        }
        return new BasePageViewModel.ListResponse<>(response.totle, infos);
    }
}
