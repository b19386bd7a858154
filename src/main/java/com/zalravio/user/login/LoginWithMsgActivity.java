/*
 * Pairs a phone and captcha form with LoginViewModel. setupViewModel prefills the phone with the
 * last login's and drives the send-captcha button from the countdown LiveData. The buttons call
 * sendCaptcha with TYPE_LOGIN and loginWithMessage, and the screen closes once a non-null login
 * user is reported.
 */
package com.zalravio.user.login;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.user.R;
import com.zalravio.user.R2;

/**
 * Logs in with the phone and an SMS captcha; reached from the login page.
 */
@Route(path = "/user/LoginWithMessagePage")
public class LoginWithMsgActivity extends BaseActivity<LoginViewModel> {

    @BindView(R2.id.edt_phone)
    protected EditText mEdtPhone;
    @BindView(R2.id.edt_captcha)
    protected EditText mEdtCaptcha;
    @BindView(R2.id.btn_send_captcha)
    protected Button mBtnSendCaptcha;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_with_msg;
    }

    @NonNull
    @Override
    protected Class<? extends LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable LoginViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Filled from the last successful login, or left empty when none was stored.
        mEdtPhone.setText(viewModel.getLastLoginUser());
        viewModel.getCaptchaCountdown().observe(this, countdown -> {
            // Example: countdown 30 shows "30s" with the button disabled; at 0 or below the label
            // resets and the button can send again.
            if (countdown > 0) {
                mBtnSendCaptcha.setText(countdown + "s");
                mBtnSendCaptcha.setEnabled(false);
            } else {
                mBtnSendCaptcha.setText(R.string.user_send_captcha);
                mBtnSendCaptcha.setEnabled(true);
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        super.onLoginUserChanged(user);
        // A null user, such as after a logout, keeps the screen open.
        if (user != null) finish();
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_send_captcha)
    protected void onSendCaptchaClick() {
        // TYPE_LOGIN asks for a captcha meant for logging in; the phone is validated by the view
        // model, not here.
        mViewModel.sendCaptcha(mEdtPhone.getText().toString(), SendCaptchaDTO.TYPE_LOGIN);
    }

    @OnClick(R2.id.btn_login)
    protected void onLoginClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // Raw field texts are passed as typed; the empty checks happen in loginWithMessage.
        mViewModel.loginWithMessage(mEdtPhone.getText().toString(), mEdtCaptcha.getText().toString());
    }
}
