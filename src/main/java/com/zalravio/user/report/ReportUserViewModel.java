/*
 * Sends a user report to the server with the caller's token and tells the user the outcome through
 * messages. Empty content is stopped locally with a message asking for at least one reason, so no
 * request goes out. Each call subscribes a new load observer, which also sets a success message
 * once the server accepts the report.
 */
package com.zalravio.user.report;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.user.ReportUserDTO;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.UserApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportUserViewModel extends BaseViewModel {

    private UserApi mApi;

    public ReportUserViewModel(@NonNull Application application) {
        super(application);
        mApi = getApplication().getRetrofitManager().getApi(UserApi.class);
    }

    public void report(long accused_person, String content) {
        if (TextUtils.isEmpty(content)) {
            setMessage("请至少选择或填写一项举报内容");
            return;
        }

        ReportUserDTO.Request request = new ReportUserDTO.Request();
        request.accused_person = accused_person;
        request.content = content;

        // The login-invalid filter sees the raw response before ResponseTransformer processes it.
        // The work runs on a new thread and the result is observed on the main thread.
        mApi.reportUser(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Calling super first keeps the base observer's success handling before
                        // the extra success message is set.
                        super.onSuccess(aVoid);
                        ReportUserViewModel.this.setMessage("举报成功");
                    }
                });
    }

}
