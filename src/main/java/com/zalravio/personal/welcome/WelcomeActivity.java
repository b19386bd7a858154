/*
 * Shows a welcome screen that leaves after a three-second timer or after a tap on the jump button,
 * and both paths end in onJumpClick. That method reads a first-launch flag from shared preferences
 * to pick the guide page or the main page, then finishes with a custom transition. The back key is
 * ignored.
 */
package com.zalravio.personal.welcome;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.personal.R;
import com.zalravio.personal.R2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<BaseViewModel> {

    /**
     * Preference key for the first-launch flag; a missing value reads as true.
     */
    public static final String WelcomeFirst = "welcome_first";

    @Override
    protected int getStatusBarColorRes() {
        return R.color.transparent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setupViewModel(@Nullable BaseViewModel vm) {
        super.setupViewModel(vm);
        Single.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Objects.requireNonNull(vm).new ViewModelLoadObserver<Long>(){
                    @Override
                    public boolean dispatchStatusToView() {
                        return false;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        onJumpClick();
                    }
                });
    }

    @NonNull
    @Override
    protected Class<? extends BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @OnClick(R2.id.btn_jump)
    public void onJumpClick(){
        // The flag is set to false before navigating, so only the first launch reaches the guide
        // page and every later launch goes to the main page.
        if ((boolean) SharedPreferenceUtils.getParam(this, WelcomeFirst, true)) {
            SharedPreferenceUtils.setParam(this, WelcomeFirst, false);
            ARouter.getInstance().build("/main/GuidePage").navigation(this);
        } else {
            ARouter.getInstance().build("/main/MainPage").navigation(this);

        }
        finish();
        overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    /**
     * Left empty without calling super, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
