/*
 * Extends the old-goods view model with a short list of beg-buy posts, and also loads the ad for
 * the flea_market_top slot when it is built. Beg data is fetched on creation and on every user
 * refresh. refreshDataIfNeed fetches it only while the list is unset or empty. Results reach
 * mBegObserver on the main thread, which wraps each post as an InfoItem and publishes the list
 * through mBegData for the UI to observe via getBegData.
 */
package com.zalravio.info.fleaMarket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.OldGoodsViewModel;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.BegInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FleaMarketViewModel extends OldGoodsViewModel {

    /**
     * Holds the wrapped beg-buy items; it stays null-valued until the first successful load.
     */
    private MutableLiveData<List<InfoAdapter.InfoItem>> mBegData = new MutableLiveData<>();

    public FleaMarketViewModel(@NonNull Application application) {
        super(application);
        refreshBegData();
        loadADData("flea_market_top");
    }

    @Override
    public void refreshDataIfNeed() {
        super.refreshDataIfNeed();
        // For example, a previous load that returned no posts leaves an empty list, so the fetch
        // is retried here.
        if (mBegData != null && (mBegData.getValue() == null || mBegData.getValue().isEmpty())) {
            refreshBegData();
        }
    }

    @Override
    public void refreshFromUser() {
        super.refreshFromUser();
        refreshBegData();
    }

    private void refreshBegData() {
        // These fields are still null if an overridden method runs from the superclass
        // constructor, before this class's initializers; in that case the fetch is skipped.
        if (mBegData == null || mBegObserver == null) {
            return;
        }
        GetInfoDTO.Request request = new GetInfoDTO.Request();
        // Requests only the first page with two entries, so mBegData holds at most two items if
        // the server honours one_page_num.
        request.page = 1;
        request.one_page_num = 2;
        request.keys.put("info_type", "beg_buy");
        SelectSchoolResult selectSchoolResult = getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();
        // Without a selected school no school_id key is sent, so the request is not filtered by
        // school.
        if (selectSchoolResult != null) {
            request.keys.put("school_id", selectSchoolResult.schoolId);
        }

        // The request runs on a new thread, and its result is delivered on the main thread, which
        // MutableLiveData.setValue in the observer requires.
        mInfoApi.getBegInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBegObserver);
    }

    BaseViewModel.ViewModelLoadObserver<GetInfoDTO.Response<BegInfo>> mBegObserver =
            new BaseViewModel.ViewModelLoadObserver<GetInfoDTO.Response<BegInfo>>() {
                @Override
                public void onSuccess(GetInfoDTO.Response<BegInfo> t) {
                    super.onSuccess(t);
                    List<InfoAdapter.InfoItem> dataList = new ArrayList<>();
                    // A null info_list still yields an empty list, so after success the value is
                    // never null and refreshDataIfNeed will retry.
                    if (t.info_list != null) {
                        for (BegInfo begInfo : t.info_list) {
                            dataList.add(new InfoAdapter.InfoItem(begInfo));
                        }
                    }
                    mBegData.setValue(dataList);
                }
            };

    public MutableLiveData<List<InfoAdapter.InfoItem>> getBegData() {
        return mBegData;
    }
}
