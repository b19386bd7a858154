/*
 * Holds the settings state behind SettingActivity. The notification flag is local LiveData seeded
 * from and written to JPushEvent. The chat flag is derived from the mUserInfo LiveData of
 * QueryUserInfoViewModel, and changes to it are sent to the server via UserApi. clearCache clears
 * Glide's memory cache on the calling thread and its disk cache on an io thread, then reports
 * success through mClearCacheObserver.
 */
package com.zalravio.personal.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.message.JPushEvent;
import com.zalravio.model.dto.user.SetMessageEnableDTO;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;
import com.zalravio.user.QueryUserInfoViewModel;
import com.zalravio.user.vo.UserInfo;
import com.bumptech.glide.Glide;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingViewModel extends QueryUserInfoViewModel {

    private UserApi mApi;

    /**
     * Seeded in the constructor from JPushEvent, so the toggle opens matching the stored setting.
     */
    private MutableLiveData<Boolean> mEnableNotification = new MutableLiveData<>();

    /**
     * Maps user info to its enableChat flag, with null user info mapping to false.
     */
    private LiveData<Boolean> mEnableMessage;

    private JPushEvent mJPushEvent;

    /**
     * On success it posts a cache-cleared message through setMessage after the base handling.
     */
    public BaseViewModel.ViewModelLoadObserver<Boolean> mClearCacheObserver = new ViewModelLoadObserver<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            super.onSuccess(aBoolean);
            setMessage("缓存清除成功");
        }
    };

    public SettingViewModel(@NonNull Application application) {
        super(application);
        mJPushEvent = getApplication().getJPushEvent();
        // setValue must run on the main thread, so this view model has to be constructed there.
        mEnableNotification.setValue(mJPushEvent.isEnableNotification());
        mEnableMessage = Transformations.map(mUserInfo, new Function<UserInfo, Boolean>() {
            @Override
            public Boolean apply(UserInfo input) {
                return input != null && input.enableChat;
            }
        });
    }

    /**
     * The choice is saved in JPushEvent and republished, so the observing toggle re-syncs.
     */
    public void setEnableNotification(boolean isEnable) {
        mJPushEvent.setEnableNotification(isEnable);
        mEnableNotification.setValue(isEnable);
    }

    public void setEnableMessage(boolean isEnable) {
        SetMessageEnableDTO.Request request = new SetMessageEnableDTO.Request();
        // The flag is inverted: enabling chat sends "0" and disabling it sends "1".
        request.disturbed = isEnable ? "0" : "1";
        // The login-invalid filter sees the raw response before ResponseTransformer. The request
        // runs on a new thread and is observed on the main thread. mEnableMessage is not set here
        // and changes only when mUserInfo does.
        mUserApi.setMessageEnable(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<Void>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<Void>() {
                    @Override
                    public boolean dispatchStatusToView() {
                        return false;
                    }
                });
    }

    public MutableLiveData<Boolean> getEnableNotification() {
        return mEnableNotification;
    }

    public LiveData<Boolean> getEnableMessage() {
        return mEnableMessage;
    }

    public void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // only the disk part goes into the io-scheduled Single.
        Glide.get(getApplication()).clearMemory();
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                Glide.get(getApplication()).clearDiskCache();
                emitter.onSuccess(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClearCacheObserver);
    }
}
