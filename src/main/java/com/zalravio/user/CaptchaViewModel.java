package com.zalravio.user;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Sends a captcha SMS (types in {@link SendCaptchaDTO}) and, once the server accepted it, counts
 * down the seconds until another one may be asked for. The countdown is never null: 0 means a
 * captcha may be sent.
 */
public class CaptchaViewModel extends BaseViewModel {
    public static final int REQUEST_SEND_CAPTCHA = 10;
    public static final int CAPTCHA_COUNTDOWN_SECONDS = 60;

    protected UserApi mUserApi;

    private final MutableLiveData<Integer> mCaptchaCountdown = new MutableLiveData<>();

    private Disposable mCountdownDisposable;

    private final ViewModelLoadObserver<Void> mSendObserver = new ViewModelLoadObserver<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);
            setMessage(R.string.user_captcha_sent);
            startCountdown();
        }

        @Override
        public int getRequestCode() {
            return REQUEST_SEND_CAPTCHA;
        }
    };

    public CaptchaViewModel(@NonNull Application application) {
        super(application);
        mUserApi = getApplication().getRetrofitManager().getApi(UserApi.class);
        mCaptchaCountdown.setValue(0);
    }

    public void sendCaptcha(String phone, String type) {
        // one request at a time, and none while the last captcha's countdown runs
        if (mSendObserver.loadStatus == 1 || mCaptchaCountdown.getValue() > 0) return;
        if (TextUtils.isEmpty(phone)) {
            setMessage(R.string.user_input_phone_hint);
            return;
        }
        SendCaptchaDTO.Request request = new SendCaptchaDTO.Request();
        request.phone = phone;
        request.type = type;

        mUserApi.sendCaptcha(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSendObserver);
    }

    public LiveData<Integer> getCaptchaCountdown() {
        return mCaptchaCountdown;
    }

    /**
     * Counts CAPTCHA_COUNTDOWN_SECONDS down to 0, one step a second.
     */
    private void startCountdown() {
        if (mCountdownDisposable != null) mCountdownDisposable.dispose();
        mCaptchaCountdown.setValue(CAPTCHA_COUNTDOWN_SECONDS);
        mCountdownDisposable = Observable.intervalRange(1, CAPTCHA_COUNTDOWN_SECONDS, 1, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long passed) {
                        return (int) (CAPTCHA_COUNTDOWN_SECONDS - passed);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer countdown) {
                        mCaptchaCountdown.setValue(countdown);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountdownDisposable != null) mCountdownDisposable.dispose();
    }
}
