/*
 * Loads the signed-in user's posts page by page for the list screen and sends status changes back
 * to the server. onLoad picks a list endpoint from the "info_type" filter key and turns each reply
 * into InfoItem rows through mResponseConvert. validInfo, invalidInfo and deleteInfo set a status
 * on the post and pass it to updateInfo, which picks an update endpoint from the post's type and
 * reloads the list once the update succeeds. Requests go out through getTokenRequest, and server
 * replies pass the login-invalid filter.
 */
package com.zalravio.info.myPublish;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.Info;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MyPublishViewModel extends BaseInfoListViewModel
        <BasePageViewModel.ListResponse<InfoAdapter.InfoItem>> {

    public MyPublishViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    @Override
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // A fresh LiveData is built on each call and filled at once with three groups, type,
        // status and sort, so an observer receives exactly these groups. setValue has to run on
        // the main thread.
        MutableLiveData<List<List<FilterItem>>> all = new MutableLiveData<>();
        List<List<FilterItem>> data = Arrays.asList(StaticFilterFactory.InfoType(getApplication()),
                StaticFilterFactory.InfoStatus(getApplication()),
                StaticFilterFactory.MyInfoSort(getApplication()));
        all.setValue(data);
        return all;
    }

    @Override
    public Single<ApiResponse<ListResponse<InfoAdapter.InfoItem>>> onLoad(int page, int one_page_num, @Nullable Map keys) {
        // A non-String value under "info_type" would throw ClassCastException here.
        String infoType = keys == null ? null : (String) keys.get("info_type");

        if (TextUtils.isEmpty(infoType)) {
            // No type is chosen yet (the filter bar sets it later): an empty page, not a null Single.
            return Single.just(new ApiResponse<ListResponse<InfoAdapter.InfoItem>>(0, "",
                    new ListResponse<InfoAdapter.InfoItem>(0, new ArrayList<InfoAdapter.InfoItem>())));
        }

        // Fallback reply: a type with no case below, for example "beg_rent", keeps this -1
        // network-error response and calls no endpoint.
        Single<ApiResponse<ListResponse<InfoAdapter.InfoItem>>> response = Single.just(new ApiResponse<ListResponse<InfoAdapter.InfoItem>>(-1, getApplication().getString(R.string.common_network_error)));

        GetInfoDTO.Request req = new GetInfoDTO.Request();
        req.page = page;
        req.one_page_num = one_page_num;
        // The full filter map, info_type included, is sent as the request's keys, alongside page
        // and page size.
        req.keys = keys;

        switch (infoType) {
            case "BEG_HOUSE_RENT":
                response = mInfoApi.getMyBegInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "COMBINE_TEAM":
                response = mInfoApi.getMyTeamListInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "FIND_INFO":
                response = mInfoApi.getMyFindInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "GENERAL":
                response = mInfoApi.getMyHelpInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "GOODS_RENT":
                response = mInfoApi.getMyGoodsRentInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "HOUSE_RENT":
                response = mInfoApi.getMyHouseRentInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "OLD_GOODS":
                response = mInfoApi.getMyOldGoodsInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "RUNNER_INFO":
                response = mInfoApi.getMyRunnerInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
            case "SHARE_INFO":
                response = mInfoApi.getMyShareListInfo(getTokenRequest(req)).map(mResponseConvert);
                break;
        }
        // The login-invalid filter sees every reply from this point, the fallback included.
        return response
                .doOnSuccess(getApplication().getLoginInvalidFilter());
    }

    public void validInfo(Info info) {
        // These three only set a status string on the passed Info, which is the same object the
        // activity took from the adapter row, and then delegate to updateInfo.
        info.status = "shelf";
        updateInfo(info);
    }

    public void invalidInfo(Info info) {
        info.status = "drop_off";
        updateInfo(info);
    }

    public void deleteInfo(Info info) {
        // Deleting is a status update like the other two, sent through the same type-specific
        // endpoint.
        info.status = "delete";
        updateInfo(info);
    }

    public void updateInfo(Info info) {
        Single<ApiResponse<Void>> updateResponse = null;
        // The update endpoint is chosen by type; unlike onLoad this also handles
        // "STUDENT_COMMUNITY" and the lowercase beg types. A type with no case leaves
        // updateResponse null, so a message is set and no request is made.
        switch (info.getInfoType()) {
            case "STUDENT_COMMUNITY":
                updateResponse = mInfoApi.updateCircle(getTokenRequest(info));
                break;
            case "COMBINE_TEAM":
                updateResponse = mInfoApi.updateMyTeam(getTokenRequest(info));
                break;
            case "FIND_INFO":
                updateResponse = mInfoApi.updateMyFindInfo(getTokenRequest(info));
                break;
            case "GOODS_RENT":
                updateResponse = mInfoApi.updateMyGoodsRentInfo(getTokenRequest(info));
                break;
            case "beg_buy":
            case "BEG_HOUSE_RENT":
            case "beg_rent":
            case "beg_share":
                updateResponse = mInfoApi.updateMyBegInfo(getTokenRequest(info));
                break;
            case "GENERAL":
                updateResponse = mInfoApi.updateMyHelpInfo(getTokenRequest(info));
                break;
            case "HOUSE_RENT":
                updateResponse = mInfoApi.updateMyHouseRentInfo(getTokenRequest(info));
                break;
            case "OLD_GOODS":
                updateResponse = mInfoApi.updateMyOldGoodsInfo(getTokenRequest(info));
                break;
            case "RUNNER_INFO":
                updateResponse = mInfoApi.updateMyRunnerInfo(getTokenRequest(info));
                break;
            case "SHARE_INFO":
                updateResponse = mInfoApi.updateMyShare(getTokenRequest(info));
                break;
        }
        if (updateResponse == null) {
            setMessage("信息类型不存在");
            return;
        }
        updateResponse
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<Void>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<Void>() {
                    @Override
                    public void onSuccess(Void responseBody) {
                        super.onSuccess(responseBody);
                        loadRefresh();
                    }
                });
    }

    /**
     * Turns a raw list reply into rows. For example, retcode 0 with a GetInfoDTO.Response holding
     * three posts and totle 12 gives ApiResponse(0, "", ListResponse(12, three InfoItems)). A
     * negative retcode keeps its code and message with no body, a null info_list gives an empty
     * row list with the reported total, and any other body type becomes the -1 network-error
     * reply.
     */
    Function<ApiResponse, ApiResponse<ListResponse<InfoAdapter.InfoItem>>> mResponseConvert = new Function<ApiResponse, ApiResponse<ListResponse<InfoAdapter.InfoItem>>>() {
        @Override
        public ApiResponse<ListResponse<InfoAdapter.InfoItem>> apply(ApiResponse resp) throws Exception {
            if (resp.response.retcode < 0) {
                return new ApiResponse<>(resp.response.retcode, resp.response.message);
            }
            if (resp.body instanceof GetInfoDTO.Response) {
                GetInfoDTO.Response<?> body = (GetInfoDTO.Response<?>) resp.body;
                List<InfoAdapter.InfoItem> adapterItems = new ArrayList<>();
                if (body.info_list != null) {
                    for (Info info : body.info_list) {
                        adapterItems.add(new InfoAdapter.InfoItem(info));
                    }
                }
                return new ApiResponse<>(0, "", new ListResponse<InfoAdapter.InfoItem>(body.totle, adapterItems));
            } else {
                return new ApiResponse<>(-1, getApplication().getString(R.string.common_network_error));
            }
        }
    };

    @Override
    public ListResponse parseResponse(ListResponse<InfoAdapter.InfoItem> body) {
        return body;
    }
}
