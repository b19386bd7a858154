/*
 * resetPassword validates phone, captcha and password in that order and posts the hint for the
 * first check that fails. It then sends a plain ApiRequest, unwraps it with ResponseTransformer on
 * a new thread, and delivers to the shared mResetObserver on the main thread. That observer posts
 * the success message after its base handling.
 */
package com.zalravio.user.resetPassword;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalravio.model.dto.user.ResetPasswordDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.user.CaptchaViewModel;
import com.zalravio.user.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets a new password for a phone, proven by an SMS captcha (type TYPE_RESET). No login needed.
 */
public class ResetPasswordViewModel extends CaptchaViewModel {
    /**
     * The code ResetPasswordActivity matches to close the page.
     */
    public static final int REQUEST_RESET = 1;

    /**
     * One observer for all reset calls; its loadStatus guards against duplicate submits.
     */
    private final ViewModelLoadObserver<Void> mResetObserver = new ViewModelLoadObserver<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);
            setMessage(R.string.user_reset_password_success);
        }

        @Override
        public int getRequestCode() {
            return REQUEST_RESET;
        }
    };

    public ResetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void resetPassword(String phone, String captcha, String password) {
        // loadStatus 1 means a reset is in flight; repeated taps are ignored.
        if (mResetObserver.loadStatus == 1) return;
        if (TextUtils.isEmpty(phone)) {
            setMessage(R.string.user_input_phone_hint);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            setMessage(R.string.user_input_captcha_hint);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setMessage(R.string.user_input_password_hint);
            return;
        }
        // Counts chars: "12345" gets the length error and "123456" passes. Because emptiness is
        // checked first, an empty password gets the input hint instead.
        if (password.length() < 6) {
            setMessage(R.string.user_password_length_error);
            return;
        }
        ResetPasswordDTO.Request request = new ResetPasswordDTO.Request();
        request.phone = phone;
        request.captcha = captcha;
        request.password = password;

        // No token and no login-invalid filter, since the user may not be logged in.
        mUserApi.resetPassword(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResetObserver);
    }
}
