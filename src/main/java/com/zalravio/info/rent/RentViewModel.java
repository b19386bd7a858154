/*
 * Extends the rent-house view model with a second data stream: a small first-page query for
 * beg-rent entries, published through mBegData for the screen's short list. Construction starts
 * that query, adds an all-school area filter and loads the rent_top ad. refreshDataIfNeed
 * refetches the beg entries only when none are held, while refreshFromUser always refetches them.
 */
package com.zalravio.info.rent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.RentHouseViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.BegInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RentViewModel extends RentHouseViewModel {

    private MutableLiveData<List<InfoAdapter.InfoItem>> mBegData = new MutableLiveData<>();

    public RentViewModel(@NonNull Application application) {
        super(application);

        refreshBegData();
        addFilter(new FilterItem("area", FilterItem.School.ALL_SCHOOL));
        loadADData("rent_top");
    }

    @Override
    public void refreshDataIfNeed() {
        super.refreshDataIfNeed();
        // An empty list counts as missing too, so a successful load that returned no entries is
        // retried on the next call.
        if (mBegData != null && (mBegData.getValue() == null || mBegData.getValue().isEmpty()))
            refreshBegData();
    }

    @Override
    public void refreshFromUser() {
        super.refreshFromUser();
        refreshBegData();
    }

    private void refreshBegData() {
        // Fields of this class are still null if an override runs from the superclass constructor
        // before they are initialised, and this check skips the load in that case.
        if (mBegData == null || mBegObserver == null)
            return;
        GetInfoDTO.Request getBegInfoRequest = new GetInfoDTO.Request();
        // Page 1 with two entries per page, so at most two beg entries reach the short list.
        getBegInfoRequest.page = 1;
        getBegInfoRequest.one_page_num = 2;
        getBegInfoRequest.keys.put("info_type", "beg_rent");
        SelectSchoolResult result = getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();
        // Without a selected school the request carries no city key, so the results are not
        // narrowed by city.
        if (result != null)
            getBegInfoRequest.keys.put("city", result.city);
        mInfoApi
                .getBegInfo(new ApiRequest(getBegInfoRequest))
                .compose(new ResponseTransformer<GetInfoDTO.Response<BegInfo>>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBegObserver);
    }

    BaseViewModel.ViewModelLoadObserver<GetInfoDTO.Response<BegInfo>> mBegObserver = new ViewModelLoadObserver<GetInfoDTO.Response<BegInfo>>() {
        @Override
        public void onSuccess(GetInfoDTO.Response<BegInfo> response) {
            super.onSuccess(response);

            List<InfoAdapter.InfoItem> infoItems = new ArrayList<>();
            // A null info_list still produces an empty list, which is published and so replaces
            // any older entries.
            if (response.info_list != null) {
                for (BegInfo beg : response.info_list) {
                    infoItems.add(new InfoAdapter.InfoItem(beg));
                }
            }
            mBegData.setValue(infoItems);
        }
    };

    public MutableLiveData<List<InfoAdapter.InfoItem>> getBegData() {
        return mBegData;
    }
}
