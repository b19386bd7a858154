/*
 * Checks the registration form and sends a register request through the user API inherited from
 * the login view model. Progress and results go through one shared load observer tagged with the
 * register request code. A second call made while a request is still pending sends nothing new and
 * only publishes the in-progress status again for that request code.
 */
package com.zalravio.user.register;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.user.RegisterDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.user.R;
import com.zalravio.user.login.LoginViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterViewModel extends LoginViewModel {

    /**
     * Request code that tags this observer's load-status updates, so the view can tell register
     * results apart from other requests of the login view model.
     */
    public static int REQUEST_REGISTER = 2;

    /**
     * One observer instance is reused for every register call, so its loadStatus field is what
     * tells whether a request is already in flight.
     */
    private BaseViewModel.ViewModelLoadObserver<Void> mRegisterObserver = new BaseViewModel.ViewModelLoadObserver<Void>() {
        @Override
        public int getRequestCode() {
            return REQUEST_REGISTER;
        }

        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);
        }
    };

    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public void register(String phone, String password, String captcha){
        // 1 表示请求进行中
        if (mRegisterObserver.loadStatus == 1) {
            setLoadStatus(1, mRegisterObserver.getRequestCode());
            return;
        }
        // Fields are checked in a fixed order and only the first failure sets a message; for
        // example, password "abc12" (5 characters) gets the length error, and the captcha is never
        // checked.
        if (!validForm(phone, password, captcha)) return;

        RegisterDTO.Request request = new RegisterDTO.Request();
        request.phone = phone;
        request.password = password;
        request.captcha = captcha;

        // The request runs on a new thread and the result is delivered on the main thread, where
        // the observer updates the view model's state.
        mUserApi.register(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRegisterObserver);
    }

    private boolean validForm(String phone, String password, String captcha) {
        if (TextUtils.isEmpty(phone)) {
            setMessage(R.string.user_input_phone_hint);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            setMessage(R.string.user_input_password_hint);
            return false;
        }

        if (password.length() < 6) {
            setMessage(R.string.user_password_length_error);
            return false;
        }

        if (TextUtils.isEmpty(captcha)) {
            setMessage(R.string.user_input_captcha_hint);
            return false;
        }

        return true;
    }

}
