/*
 * login and loginWithMessage check their inputs and post the hint for the first empty one.
 * Otherwise they hand a request Single to the private login. That method unwraps the response with
 * ResponseTransformer, turns it into a LoginUser carrying the typed phone, and delivers it on the
 * main thread to the shared mLoginObserver. On success the observer stores the phone under
 * KEY_LAST_LOGIN_PHONE and passes the user to LoginUserEvent.login.
 */
package com.zalravio.user.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.LoginDTO;
import com.zalravio.model.dto.user.LoginWithMessageDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.user.CaptchaViewModel;
import com.zalravio.user.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs in with a password or with an SMS captcha. The logged-in user goes to LoginUserEvent and its
 * phone is remembered for the next login.
 */
public class LoginViewModel extends CaptchaViewModel {
    /**
     * Returned by mLoginObserver's getRequestCode for both login kinds.
     */
    public static final int REQUEST_LOGIN = 11;

    /**
     * Preference key written after each successful login and read by getLastLoginUser.
     */
    private static final String KEY_LAST_LOGIN_PHONE = "lastLoginPhone";

    private final ViewModelLoadObserver<LoginUser> mLoginObserver = new ViewModelLoadObserver<LoginUser>() {
        @Override
        public void onSuccess(LoginUser loginUser) {
            super.onSuccess(loginUser);
            // The phone stored is the one the user typed, because the private login puts it into
            // the LoginUser.
            SharedPreferenceUtils.setParam(getApplication(), KEY_LAST_LOGIN_PHONE, loginUser.phone);
            getApplication().getEventManager().getLoginUserEvent().login(loginUser);
        }

        @Override
        public int getRequestCode() {
            return REQUEST_LOGIN;
        }
    };

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void login(String phone, String password) {
        // Both login methods share one observer, so a running password login also blocks a captcha
        // login, and the reverse.
        if (mLoginObserver.loadStatus == 1) return;
        // The phone is checked first: with both fields empty only the phone hint is shown.
        if (TextUtils.isEmpty(phone)) {
            setMessage(R.string.user_input_phone_hint);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setMessage(R.string.user_input_password_hint);
            return;
        }
        LoginDTO.Request request = new LoginDTO.Request();
        request.phone = phone;
        request.password = password;
        // A plain ApiRequest without a token, since the user is not logged in yet.
        login(phone, mUserApi.login(new ApiRequest<>(request)));
    }

    public void loginWithMessage(String phone, String captcha) {
        if (mLoginObserver.loadStatus == 1) return;
        if (TextUtils.isEmpty(phone)) {
            setMessage(R.string.user_input_phone_hint);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            setMessage(R.string.user_input_captcha_hint);
            return;
        }
        LoginWithMessageDTO.Request request = new LoginWithMessageDTO.Request();
        request.phone = phone;
        request.captcha = captcha;
        login(phone, mUserApi.loginWithMessage(new ApiRequest<>(request)));
    }

    /**
     * @return the phone of the last successful login, "" if none
     */
    public String getLastLoginUser() {
        // Returns "" when no phone has been stored; the cast relies on the value having been
        // stored as a String.
        return (String) SharedPreferenceUtils.getParam(getApplication(), KEY_LAST_LOGIN_PHONE, "");
    }

    /**
     * The bound lets any response type extending LoginDTO.Response use this one chain.
     */
    private <D extends LoginDTO.Response> void login(final String phone, Single<ApiResponse<D>> call) {
        call.compose(new ResponseTransformer<D>())
                .map(new Function<D, LoginUser>() {
                    @Override
                    public LoginUser apply(D response) {
                        // The phone comes from the argument, not from the response.
                        return new LoginUser(phone, response);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLoginObserver);
    }
}
