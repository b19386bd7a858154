/*
 * Screen for moving the logged-in account to a new phone number, which needs one captcha sent to
 * the old number and one sent to the new number. Separate countdowns drive the two send buttons:
 * the old-number captcha goes through the view model's own sendCaptcha and getCaptchaCountdown,
 * and the new-number captcha goes through sendNewPhoneCaptcha and getNewCaptchaCountDown.
 * Submitting hands the three inputs to the view model. The screen closes when the login user
 * becomes null or when the submit request reports status 2.
 */
package com.zalravio.user.changePhone;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.model.dto.user.SendCaptchaDTO;
import com.zalravio.user.R;
import com.zalravio.user.R2;

@Route(path = "/user/ChangePhonePage")
public class ChangePhoneActivity extends BaseActivity<ChangePhoneViewModel> {
    @BindView(R2.id.tv_old_phone)
    protected TextView mTvOldPhone;
    @BindView(R2.id.edt_captcha)
    protected EditText mEdtCaptcha;
    @BindView(R2.id.edt_phone)
    protected EditText mEdtPhone;
    @BindView(R2.id.btn_send_captcha)
    protected Button mBtnSendCaptcha;
    @BindView(R2.id.edt_new_captcha)
    protected EditText mEdtNewCaptcha;
    @BindView(R2.id.btn_send_new_captcha)
    protected Button mBtnSendNewCaptcha;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_phone;
    }

    @NonNull
    @Override
    protected Class<? extends ChangePhoneViewModel> getViewModelClass() {
        return ChangePhoneViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable ChangePhoneViewModel vm) {
        super.setupViewModel(vm);
        // A countdown above zero shows the remaining seconds, such as "42s", and disables the
        // button so no second captcha can be requested. Zero or less restores the label and
        // enables the button again.
        vm.getCaptchaCountdown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer countdown) {
                if (countdown > 0) {
                    mBtnSendCaptcha.setText(countdown + "s");
                    mBtnSendCaptcha.setEnabled(false);
                } else {
                    mBtnSendCaptcha.setText("发送验证码");
                    mBtnSendCaptcha.setEnabled(true);
                }
            }
        });
        // Same handling for the new-number button, fed by the view model's second, independent
        // countdown.
        vm.getNewCaptchaCountDown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer countdown) {
                if (countdown > 0) {
                    mBtnSendNewCaptcha.setText(countdown + "s");
                    mBtnSendNewCaptcha.setEnabled(false);
                } else {
                    mBtnSendNewCaptcha.setText("发送验证码");
                    mBtnSendNewCaptcha.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        if(status == 2 && requestCode == ChangePhoneViewModel.REQUEST_SUBMIT){
            finish();
        }
    }

    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        super.onLoginUserChanged(loginUser);
        // Without a login user there is no old phone to show or verify, so the screen closes.
        if(loginUser == null){
            finish();
            return;
        }
        mTvOldPhone.setText(formatPhone(loginUser.phone));
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_send_captcha)
    protected void onSendCaptchaClick() {
        // The old-number captcha is sent to the current login user's phone, not to any typed
        // input.
        String phone = mViewModel.getApplication()
                .getEventManager()
                .getLoginUserEvent()
                .getLoginUser().phone;
        mViewModel.sendCaptcha(phone, SendCaptchaDTO.TYPE_CLEAR_PHONE);
    }

    @OnClick(R2.id.btn_send_new_captcha)
    protected void onSendNewCaptchaClick() {
        String newPhone = mEdtPhone.getText().toString();
        // The new number is checked only for emptiness before its captcha is requested.
        if (TextUtils.isEmpty(newPhone)) {
            showMessage("请先输入新手机号");
            return;
        }
        mViewModel.sendNewPhoneCaptcha(newPhone, SendCaptchaDTO.TYPE_BIND_PHONE);
    }

    @OnClick(R2.id.btn_submit)
    protected void onSubmitClick() {
        // Hides the keyboard first. The three fields are passed as they are because submit checks
        // each one for emptiness.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        String newPhone = mEdtPhone.getText().toString();
        String oldCaptcha = mEdtCaptcha.getText().toString();
        String newCaptcha = mEdtNewCaptcha.getText().toString();
        mViewModel.submit(newPhone, oldCaptcha, newCaptcha);
    }

    //获取格式化的电话号码
    private String formatPhone(String phone) {
        // Null or empty input shows only the mask.
        if (TextUtils.isEmpty(phone)) {
            return "****";
        }
        // Keeps the first three characters and everything from index 7 on, with four asterisks
        // between them: "13812345678" gives "138****5678".
        int front = 3;
        int behind = 7;
        int lastIndex = phone.length() - 1;
        // Short input shrinks the kept parts. A length of 3 or less drops the prefix, and a length
        // of 7 or less keeps only the last character, so "12345" gives "123****5" and "123" gives
        // "****3".
        if (phone.length() <= front) {
            front = 0;
        }
        if (phone.length() <= behind) {
            behind = lastIndex;
        }
        return String.format("%s****%s"
                , phone.substring(0, front)
                , phone.substring(behind));
    }
}
