/*
 * Settings screen registered at the route "/main/SettingPage". The two toggles push user changes
 * into SettingViewModel, and LiveData observers push view-model state back into the toggles. The
 * screen shows the user's phone masked and finishes whenever a null login user is delivered.
 * Logout is delegated to the application's login-user event, and the remaining rows open other
 * pages or clear the image cache.
 */
package com.zalravio.personal.setting;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.ToggleButton;
import com.zalravio.personal.R;

@Route(path = "/main/SettingPage")
public class SettingActivity extends BaseActivity<SettingViewModel> {

    @BindView(R.id.toggle_notice)
    protected ToggleButton mToggleNotification;

    @BindView(R.id.toggle_message)
    protected ToggleButton mToggleChat;

    @BindView(R.id.tv_phone)
    protected TextView mTvPhone;

    @NonNull
    @Override
    protected Class<? extends SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        // Toggle changes go to the view model. For notifications the new value is republished and
        // reaches the toggle again through the observer below.
        mToggleNotification.setOnStateChangeClickListener(new ToggleButton.onStateChangeClickListener() {
            @Override
            public void onStateChange(boolean curState) {
                mViewModel.setEnableNotification(curState);
            }
        });
        mToggleChat.setOnStateChangeClickListener(new ToggleButton.onStateChangeClickListener() {
            @Override
            public void onStateChange(boolean curState) {
                mViewModel.setEnableMessage(curState);
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable SettingViewModel viewModel) {
        super.setupViewModel(viewModel);

        // Both observers are tied to this activity's lifecycle. They skip null values because
        // setCurState takes a primitive boolean, and unboxing null would throw.
        viewModel.getEnableNotification().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean state) {
                if (state != null) {
                    mToggleNotification.setCurState(state);
                }
            }
        });

        // The chat flag is derived from user info, so this toggle reflects the server value only
        // after user info has loaded.
        viewModel.getEnableMessage().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean state) {
                if (state != null) {
                    mToggleChat.setCurState(state);
                }
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        super.onLoginUserChanged(loginUser);

        // A null user ends the screen, since every setting here belongs to a signed-in user.
        if (loginUser == null) {
            finish();
        } else {
            mViewModel.setUserID(loginUser.userId);
            mTvPhone.setText(formatPhone(loginUser.phone));
        }
    }

    /**
     * Keeps the first 3 and the last characters from index 7, with four stars in between.
     * "12345678901" gives "123****8901", "12345" gives "123****5" and "12" gives "****2". Null or
     * empty input gives "****".
     */
    private String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "****";
        }
        int left = 3;
        int right = 7;
        // A phone of 3 or fewer characters keeps no leading part.
        if (phone.length() <= left) {
            left = 0;
        }
        // Clamping to length-1 always keeps at least the last character and keeps substring(right)
        // in range.
        if (phone.length() <= right) {
            right = phone.length() - 1;
        }
        return String.format("%s****%s", phone.substring(0, left), phone.substring(right));
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_logout)
    protected void onLogoutClick() {
        // Logout only triggers the login-user event. The null user that follows is what finishes
        // this screen in onLoginUserChanged.
        mViewModel.getApplication().getEventManager().getLoginUserEvent().logout();
    }

    @OnClick(R.id.layout_phone)
    protected void onChangePhoneClick() {
        ARouter.getInstance().build("/user/ChangePhonePage").navigation(this);
    }

    @OnClick(R.id.layout_change_password)
    protected void onChangePasswordClick() {
        ARouter.getInstance().build("/user/ResetPasswordPage").navigation(this);
    }

    @OnClick(R.id.layout_about)
    protected void onAboutClick() {
        ARouter.getInstance().build("/main/AboutUsPage").navigation(this);
    }

    @OnClick(R.id.layout_clear)
    protected void onClearCacheClick() {
        mViewModel.clearCache();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }
}
