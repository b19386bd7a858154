package com.zalravio.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;
import com.zalravio.user.vo.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one user's profile. Setting the same user again re-emits the loaded profile.
 */
public class QueryUserInfoViewModel extends BaseViewModel {
    protected MutableLiveData<UserInfo> mUserInfo = new MutableLiveData<>();

    protected UserApi mUserApi;

    private long mUserID;

    public QueryUserInfoViewModel(@NonNull Application application) {
        super(application);
        mUserApi = getApplication().getRetrofitManager().getApi(UserApi.class);
    }

    public LiveData<UserInfo> getUserInfo() {
        return mUserInfo;
    }

    @Override
    public void refreshDataIfNeed() {
        // no user set yet
        if (mUserID == 0) return;
        if (mUserInfo.getValue() != null && mUserInfo.getValue().userId == mUserID) {
            mUserInfo.setValue(mUserInfo.getValue());
        } else {
            QueryPersonalInfoDTO.Request request = new QueryPersonalInfoDTO.Request();
            request.user_id = mUserID;
            final long userID = mUserID;

            mUserApi.queryPersonalInfo(getTokenRequest(request))
                    .doOnSuccess(getApplication().getLoginInvalidFilter())
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewModelLoadObserver<QueryPersonalInfoDTO.Response>() {
                        @Override
                        public void onSuccess(QueryPersonalInfoDTO.Response response) {
                            super.onSuccess(response);
                            if (userID == mUserID) mUserInfo.setValue(new UserInfo(userID, response));
                        }
                    });
        }
    }

    public void setUserID(long userID) {
        mUserID = userID;
        refreshDataIfNeed();
    }
}
