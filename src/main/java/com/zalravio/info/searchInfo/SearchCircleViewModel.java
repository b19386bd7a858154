/*
 * Adds an ad slot to the search view model. On creation it requests the ads for one fixed position
 * and exposes the first one through LiveData. The request runs on a new background thread and the
 * result comes back on the main thread, which setValue requires.
 */
package com.zalravio.info.searchInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.GetADInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.ADInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchCircleViewModel extends SearchInfoViewModel {


    private MutableLiveData<ADInfo> mADInfo = new MutableLiveData<>();

    protected ConfigApi mConfigApi;

    public SearchCircleViewModel(@NonNull Application application) {
        super(application);
        mConfigApi = getApplication().getRetrofitManager().getApi(ConfigApi.class);
        loadADData("student_community_top");


    }



    // 请求指定广告位的广告数据
    public void loadADData(String adPosition) {
        // Skips the request once an ad has been stored. A response with no ads leaves the value
        // null, so a later call sends the request again.
        if (mADInfo.getValue() == null) {
            if (mConfigApi != null) {
                mConfigApi.getADInfo(new ApiRequest<>(new GetADInfoDTO.Request(adPosition)))
                        .compose(new ResponseTransformer<>())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseViewModel.ViewModelLoadObserver<GetADInfoDTO.Response>() {
                            @Override
                            public void onSuccess(GetADInfoDTO.Response response) {
                                super.onSuccess(response);
                                // Only the first ad in the list is kept; the rest are dropped.
                                if (response.adList != null && response.adList.size() > 0) {
                                    mADInfo.setValue(response.adList.get(0));
                                }
                            }
                        });
            }
        }
    }

    public MutableLiveData<ADInfo> getADInfo() {
        return mADInfo;
    }
}
