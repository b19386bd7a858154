/*
 * Drives the share main screen on top of ShareListViewModel: the constructor loads the
 * "share_info_top" ad, fetches beg-share posts and adds an all-city area filter. Each fetch goes
 * through mBegObserver, which converts every BegInfo into an InfoAdapter.InfoItem and publishes
 * the list in mBegShareData. refreshFromUser always fetches again, while refreshDataIfNeed fetches
 * again only when that list is unset or empty.
 */
package com.zalravio.info.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.BegInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化分享界面
 */
public class ShareViewModel extends ShareListViewModel {

    private MutableLiveData<List<InfoAdapter.InfoItem>> mBegShareData = new MutableLiveData<>();

    public ShareViewModel(@NonNull Application application) {
        super(application);

        loadADData("share_info_top");
        refreshShareData();
        addFilter(new FilterItem("area", FilterItem.School.ALL_CITY));
    }

    @Override
    public void refreshDataIfNeed() {
        super.refreshDataIfNeed();
        // The null check guards calls made while the superclass constructor is still running,
        // before this class's field initializers have run.
        if (mBegShareData != null && (mBegShareData.getValue() == null ||
                mBegShareData.getValue().isEmpty())) {
            refreshShareData();
        }
    }

    @Override
    public void refreshFromUser() {
        super.refreshFromUser();
        refreshShareData();
    }

    public void refreshShareData() {
        if (mBegShareData == null || mBegObserver == null)
            return;

        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.page = 1;
        // Only the first page of three posts is requested.
        request.one_page_num = 3;
        request.keys.put("info_type", "beg_share");

        SelectSchoolResult result = getApplication().getEventManager().getSelectSchoolEvent()
                .getSelectSchool();
        // With no school selected, the request carries no city key.
        if (result != null) {
            request.keys.put("city", result.city);
        }

        // The call runs on a new thread and its result is delivered on the main thread, where
        // LiveData.setValue must be called.
        mInfoApi.getBegInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBegObserver);
    }

    ViewModelLoadObserver<GetInfoDTO.Response<BegInfo>> mBegObserver = new ViewModelLoadObserver<GetInfoDTO
            .Response<BegInfo>>() {
        @Override
        public void onSuccess(GetInfoDTO.Response<BegInfo> response) {
            super.onSuccess(response);
            List<InfoAdapter.InfoItem> tempData = new ArrayList<>();
            // A missing info_list publishes an empty list, so the next refreshDataIfNeed tries
            // again.
            if (response.info_list != null) {
                for (BegInfo info : response.info_list) {
                    tempData.add(new InfoAdapter.InfoItem(info));
                }
            }
            mBegShareData.setValue(tempData);
        }
    };

    public MutableLiveData<List<InfoAdapter.InfoItem>> getBegShareData() {
        return mBegShareData;
    }

}
