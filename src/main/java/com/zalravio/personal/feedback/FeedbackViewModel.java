/*
 * Checks the feedback form and posts it: submit rejects empty content or phone with a message,
 * otherwise wraps a request built from both values via getTokenRequest and sends it through
 * ConfigApi. The call runs on a new thread, results come back on the main thread, and success sets
 * a confirmation message.
 */
package com.zalravio.personal.feedback;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.PostFeedbackDTO;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackViewModel extends BaseViewModel {
    private ConfigApi mApi;
    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        this.mApi = getApplication().getRetrofitManager().getApi(ConfigApi.class);
    }

    public void submit(String content, String phone){
        if(!valid(content,phone))
            return;

        PostFeedbackDTO.Request request = new PostFeedbackDTO.Request();
        request.suggestion = content;
        request.contact_info = phone;
        // Login-invalid checking runs on each successful response before ResponseTransformer is
        // applied.
        mApi.postFeedback(getTokenRequest(request))
                .doOnSuccess(getApplication().getLoginInvalidFilter())
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<Void>(){
                    @Override
                    public void onSuccess(Void aVoid) {
                        super.onSuccess(aVoid);
                        setMessage("提交成功");
                    }
                });
    }

    private boolean valid(String content, String phone) {
        // TextUtils.isEmpty is true for null and ""; content is checked first, so with both fields
        // blank only the content prompt appears.
        if (TextUtils.isEmpty(content)) {
            setMessage("请输入反馈内容");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            setMessage("请输入您的电话号码，以便我们回访");
            return false;
        }
        return true;
    }

}
