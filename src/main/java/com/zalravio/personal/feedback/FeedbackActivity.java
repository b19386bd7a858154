package com.zalravio.personal.feedback;

import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.personal.R;

/**
 * Splash-style entry page reachable by this route; swipes through three intro pages and leaves for
 * the main page.
 */
@Route(path = "/main/FeedbackPage")
public class FeedbackActivity extends BaseActivity<FeedbackViewModel> {
    @BindView(R.id.edt_content)
    protected EditText mEdtContent;
    @BindView(R.id.edt_phone)
    protected EditText mEdtPhone;
    @NonNull
    @Override
    protected Class<? extends FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }

    /**
     * The activity closes only when the status becomes 2; any other status keeps the form and its
     * input open.
     */
    @Override
    protected void onLoadStatusChanged(int oldStatus, int currentStatus) {
        super.onLoadStatusChanged(oldStatus, currentStatus);

        //提交成功
        if (currentStatus == 2) {
            finish();
        }
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {
        // Raw field text is passed through; the view model decides whether it is acceptable.
        mViewModel.submit(mEdtContent.getText().toString(), mEdtPhone.getText().toString());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report;
    }

}
