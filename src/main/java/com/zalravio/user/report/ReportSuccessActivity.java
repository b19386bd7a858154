/*
 * Shows a fixed confirmation screen after a report and closes itself when the back button is
 * tapped; it keeps no screen-specific state, so the plain base view model is enough.
 */
package com.zalravio.user.report;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.user.R;
import com.zalravio.user.R2;

public class ReportSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report_success;
    }

    @Override
    @NonNull
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @OnClick(R2.id.btn_back)
    protected void onBackClick() {
        finish();
    }
}
