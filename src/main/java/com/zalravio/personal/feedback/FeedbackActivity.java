/*
 * Shows a feedback form with a content field and a phone field; the submit button passes both
 * texts to FeedbackViewModel.submit, and the activity finishes itself when the base class reports
 * load status 2 or when the back button is pressed.
 */
package com.zalravio.personal.feedback;

import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.personal.R;

/**
 * Feedback page: the user's suggestion and phone number are sent to the server, and the page
 * closes once they are stored.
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

    @Override
    protected void onLoadStatusChanged(int status, int code) {
        // The base handling runs first, so the finish below happens after it.
        super.onLoadStatusChanged(status, code);

        //提交成功
        if (status == 2) {
            finish();
        }
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {
        // Texts are passed as typed, untrimmed; the empty checks happen in the view model.
        mViewModel.submit(mEdtContent.getText().toString(), mEdtPhone.getText().toString());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report;
    }

}
