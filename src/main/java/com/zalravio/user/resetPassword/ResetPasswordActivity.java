/*
 * Collects phone, captcha and new password for ResetPasswordViewModel. setupViewModel fills the
 * phone from the current LoginUser when one exists and drives the send-captcha button from the
 * countdown LiveData. The buttons call sendCaptcha with TYPE_RESET and resetPassword.
 * onLoadStatusChanged closes the screen when the reset request reports status 2.
 */
package com.zalravio.user.resetPassword;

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
 * Phone, captcha and new password; reached from the login page ("forgot password") and from the
 * settings ("change password"), where the logged-in phone is filled in.
 */
@Route(path = "/user/ResetPasswordPage")
public class ResetPasswordActivity extends BaseActivity<ResetPasswordViewModel> {

    @BindView(R2.id.edt_phone)
    protected EditText mEdtPhone;
    @BindView(R2.id.edt_captcha)
    protected EditText mEdtCaptcha;
    @BindView(R2.id.edt_password)
    protected EditText mEdtPassword;
    @BindView(R2.id.btn_send_captcha)
    protected Button mBtnSendCaptcha;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_reset_password;
    }

    @NonNull
    @Override
    protected Class<? extends ResetPasswordViewModel> getViewModelClass() {
        return ResetPasswordViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable ResetPasswordViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Prefilled from the logged-in user rather than the last-login preference, so the field
        // stays empty when nobody is logged in.
        LoginUser loginUser = viewModel.getApplication().getEventManager().getLoginUserEvent().getLoginUser();
        if (loginUser != null) {
            mEdtPhone.setText(loginUser.phone);
        }
        viewModel.getCaptchaCountdown().observe(this, countdown -> {
            // Example: countdown 12 shows "12s" with the button disabled; at 0 or below it shows
            // the send label and is enabled again.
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
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // Only status 2 for REQUEST_RESET closes the page; other statuses, and other request codes
        // such as a captcha request, leave it open.
        if (status == 2 && requestCode == ResetPasswordViewModel.REQUEST_RESET) {
            finish();
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_send_captcha)
    protected void onSendCaptchaClick() {
        // TYPE_RESET asks for a captcha for a password reset, which resetPassword then sends with
        // the new password.
        mViewModel.sendCaptcha(mEdtPhone.getText().toString(), SendCaptchaDTO.TYPE_RESET);
    }

    @OnClick(R2.id.btn_submit)
    protected void onSubmitClick() {
        // Hides the keyboard from the focused view before submitting.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // All three texts are passed raw; emptiness and length are checked in the view model.
        mViewModel.resetPassword(mEdtPhone.getText().toString(),
                mEdtCaptcha.getText().toString(),
                mEdtPassword.getText().toString());
    }
}
