/*
 * Hosts a phone-and-password login panel and a registration panel on one screen, switched by two
 * radio buttons, and drives both through a RegisterViewModel. Button handlers read the text fields
 * and either call login, register or sendCaptcha on the view model or route to other pages.
 * Results come back through base-class callbacks. A finished register request triggers a login
 * with the same phone and password, and a non-null login user closes the screen. A captcha
 * countdown observed from the view model keeps the send button disabled while it is positive.
 */
package com.zalravio.user.login;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.user.R;
import com.zalravio.user.R2;
import com.zalravio.user.register.RegisterViewModel;

@Route(path = "/user/LoginPage")
public class LoginActivity extends BaseActivity<RegisterViewModel> {

    protected @BindView(R2.id.layout_login)    View     mLayoutLogin;
    protected @BindView(R2.id.layout_register) View     mLayoutRegister;
    protected @BindView(R2.id.edt_login_phone)     EditText mEdtPhone;
    protected @BindView(R2.id.edt_login_password)  EditText mEdtPassword;
    protected @BindView(R2.id.edt_register_phone)    EditText mEdtRegisterPhone;
    protected @BindView(R2.id.edt_register_password) EditText mEdtRegisterPassword;
    protected @BindView(R2.id.edt_register_captcha)  EditText mEdtCaptcha;
    protected @BindView(R2.id.btn_send_captcha)   Button mBtnSendCaptcha;
    protected        @BindView(R2.id.cb_protocol) CheckBox mCheckProtocol;

    @Override protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override @NonNull protected Class<RegisterViewModel> getViewModelClass() {
        return RegisterViewModel.class;
    }

    @Override protected void setupView() {
        super.setupView();
        // Selects the login tab at start-up, so onCheckChanged, once bound to the radio buttons,
        // shows the login panel and hides the registration one.
        RadioGroup group = findViewById(R.id.radio_page);
        group.check(R.id.rbtn_login);
    }

    @Override protected void setupViewModel(@Nullable RegisterViewModel model) {
        super.setupViewModel(model);
        // Prefills the login phone field with what the view model returns as the last login user.
        mEdtPhone.setText(mViewModel.getLastLoginUser());
        model.getCaptchaCountdown().observe(this, countdown -> {
            // A positive countdown, for example 5, shows "5s" and blocks further sends. A value of
            // 0 or below restores the send label and enables the button again.
            if (countdown > 0) {
                mBtnSendCaptcha.setText(countdown + "s");
                mBtnSendCaptcha.setEnabled(false);
            } else {
                mBtnSendCaptcha.setText("发送验证码");
                mBtnSendCaptcha.setEnabled(true);
            }
        });
    }

    @Override protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // status 2: request finished successfully; log in right after registering
        if (status == 2) {
            // Only a finished register request leads on. Phone and password are read again from
            // the register fields at this moment and passed to login.
            if (requestCode == RegisterViewModel.REQUEST_REGISTER) {
                String phone = mEdtRegisterPhone.getText().toString();
                String password = mEdtRegisterPassword.getText().toString();
                mViewModel.login(phone, password);
            }
        }
    }

    @Override protected void onLoginUserChanged(LoginUser user) {
        super.onLoginUserChanged(user);
        // A null user leaves the screen open; any non-null user finishes it.
        if (user != null) finish();
    }

    @OnCheckedChanged({R2.id.rbtn_login, R2.id.rbtn_register})
    protected void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons share this handler, so one selection makes two calls. The newly
        // checked button grows to 18sp and shows its panel, and the other shrinks to 14sp. Panels
        // change only on the checked call.
        if (isChecked) {
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            if (buttonView.getId() == R.id.rbtn_login) {
                mLayoutLogin.setVisibility(View.VISIBLE);
                mLayoutRegister.setVisibility(View.GONE);
            } else if (buttonView.getId() == R.id.rbtn_register) {
                mLayoutLogin.setVisibility(View.GONE);
                mLayoutRegister.setVisibility(View.VISIBLE);
            }
        } else { buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {finish();}

    @OnClick(R2.id.btn_login)
    protected void onLoginClick() {
        // Hides the soft keyboard from the focused view, then sends the typed phone and password
        // to the view model unchanged.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        String phone = mEdtPhone.getText().toString();
        String password = mEdtPassword.getText().toString();
        mViewModel.login(phone, password);
    }

    @OnClick(R2.id.btn_login_with_message)
    protected void onLoginWithMessageClick() {
        ARouter.getInstance().build("/user/LoginWithMessagePage").navigation(this);
    }

    @OnClick(R2.id.btn_forgot_password)
    protected void onForgetPasswordClick() {
        ARouter.getInstance().build("/user/ResetPasswordPage").navigation(this);
    }

    @OnClick(R2.id.btn_send_captcha)
    protected void onSendCaptchaClick() {
        String phone = mEdtRegisterPhone.getText().toString();
        // Sends the register phone as typed, with the registration captcha type. This method does
        // not disable the button; only the countdown observer does that.
        mViewModel.sendCaptcha(phone, SendCaptchaDTO.TYPE_REGISTER);
    }

    @OnClick(R2.id.btn_register)
    protected void onRegisterClick() {
        // Registration stops here with a message until the protocol box is ticked. Otherwise
        // phone, password and captcha are passed as typed, with no checks in this method.
        if (!mCheckProtocol.isChecked()) {
            showMessage("请先阅读并同意《用户使用协议》与《隐私权条款》");
            return;
        }
        String phone = mEdtRegisterPhone.getText().toString();
        String password = mEdtRegisterPassword.getText().toString();
        String captcha = mEdtCaptcha.getText().toString();
        mViewModel.register(phone, password, captcha);
    }

    @OnClick(R2.id.tv_protocol)
    protected void onProtocolClick() {
        // Opens the shared web page route with a title and a page address as string extras;
        // onTermClick does the same for the privacy terms.
        ARouter.getInstance().build("/common/WebPage")
                .withString("title", "用户使用协议")
                .withString("url", "http://203.0.113.10:19001/html/service.html")
                .navigation(this);
    }

    @OnClick(R2.id.tv_term)
    protected void onTermClick() {
        ARouter.getInstance().build("/common/WebPage")
                .withString("title", "隐私权条款")
                .withString("url", "http://203.0.113.10:19001/html/privacy.html")
                .navigation(this);
    }
}
