package com.zalravio.personal.aboutUs;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.personal.R;

/**
 * About the app, with the installed version. Opened from the settings page.
 */
@Route(path = "/main/AboutUsPage")
public class AboutUsActivity extends BaseActivity<BaseViewModel> {

    @BindView(R.id.tv_version)
    protected TextView mTvVersion;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @NonNull
    @Override
    protected Class<? extends BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvVersion.setText(getString(R.string.about_version, versionName));
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }
}
