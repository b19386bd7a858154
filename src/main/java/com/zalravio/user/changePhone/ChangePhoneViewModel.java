/*
 * Backs the change-phone screen. It inherits one captcha flow for the old number and holds a
 * second CaptchaViewModel for the new number, so the two have independent countdowns. submit
 * checks the inputs in order, builds a ChangePhoneDTO.Request with the logged-in user's old phone,
 * and sends it through mUserApi. On success the user is logged out and sent to the login page.
 */
package com.zalravio.user.changePhone;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.ChangePhoneDTO;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.user.CaptchaViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneViewModel extends CaptchaViewModel {
    /**
     * Request code of the submit call; ChangePhoneActivity compares against this value to decide
     * when to close.
     */
    public static final int REQUEST_SUBMIT = 1;

    private CaptchaViewModel captchaViewModel;

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
        // Not made through a ViewModelProvider, so nothing observes it: its messages and load
        // status are passed on to this view model, which the activity observes.
        captchaViewModel = new CaptchaViewModel(application) {
            @Override
            public void setMessage(String message) {
                ChangePhoneViewModel.this.setMessage(message);
            }

            @Override
            public void setLoadStatus(int status, int requestCode) {
                ChangePhoneViewModel.this.setLoadStatus(status, requestCode);
            }
        };
    }

    /**
     * A single shared observer, so its loadStatus also serves as the guard against overlapping
     * submits.
     */
    BaseViewModel.ViewModelLoadObserver<Void> mLoadObserver = new BaseViewModel.ViewModelLoadObserver<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);
            setMessage("修改成功,请重新登录");
            getApplication().getEventManager().getLoginUserEvent().logout();
            ARouter.getInstance().build("/user/LoginPage").navigation();
        }

        @Override
        public int getRequestCode() {
            return REQUEST_SUBMIT;
        }
    };

    public void submit(String new_phone, String old_captcha, String new_captcha) {
        // 1: a submit request is still loading
        if (mLoadObserver.loadStatus == 1) return;
        // The checks run in order and stop at the first empty field, so only one message shows at
        // a time.
        if (TextUtils.isEmpty(new_phone)) {
            setMessage("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(old_captcha)) {
            setMessage("请输入旧手机号验证码");
            return;
        }
        if (TextUtils.isEmpty(new_captcha)) {
            setMessage("请输入新手机号验证码");
            return;
        }
        LoginUser loginUser = getApplication().getEventManager().getLoginUserEvent().getLoginUser();
        // With no login user there is no old phone to send, so submit does nothing and shows no
        // message.
        if (loginUser == null) return;
        ChangePhoneDTO.Request request = new ChangePhoneDTO.Request();
        request.old_phone = loginUser.phone;
        request.new_phone = new_phone;
        request.old_captcha = old_captcha;
        request.new_captcha = new_captcha;
        // The request is wrapped by getTokenRequest and passes the application's login-invalid
        // filter before ResponseTransformer. It runs on a new thread and reports back on the main
        // thread.
        mUserApi.changePhone(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLoadObserver);
    }

    public void sendNewPhoneCaptcha(String phone, String type) {
        // Uses the inner instance so this countdown stays separate from the one behind
        // getCaptchaCountdown.
        captchaViewModel.sendCaptcha(phone, type);
    }

    public LiveData<Integer> getNewCaptchaCountDown() {
        return captchaViewModel.getCaptchaCountdown();
    }
}
