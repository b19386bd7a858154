/*
 * Holds the runner form's extra fields as LiveData, fills them from a loaded RunnerInfo, checks
 * them before submission and turns them into one of two API calls. A new post is sent as a
 * PublishRunner through publishRunner. A retry rebuilds a RunnerInfo with the given id and sends
 * it to updateMyRunnerInfo. Both calls also read title and intro from the base mTitle and mIntro,
 * and validForm reports the first missing field as a message.
 */
package com.zalravio.info.publish.runner;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishRunner;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.RunnerInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishRunnerViewModel extends BasePublishViewModel {
    /**
     * Holds the chosen classify label, which the activity's pick-list sets; it is sent as
     * classifyName for a new post or className for a retry.
     */
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    // 出发地
    public MutableLiveData<String> mStartAddress = new MutableLiveData<>();
    // 目的地
    public MutableLiveData<String> mEndAddress = new MutableLiveData<>();
    // 性别
    public MutableLiveData<String> mGender = new MutableLiveData<>();
    // 预计时间
    public MutableLiveData<String> mExceptTime = new MutableLiveData<>();
    // 报酬
    public MutableLiveData<String> mReward = new MutableLiveData<>();

    public PublishRunnerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);

        // The base fields are filled first; any value other than a RunnerInfo, including null,
        // leaves the runner fields untouched.
        if (info == null || !(info instanceof RunnerInfo)) {
            return;
        }

        RunnerInfo runnerInfo = (RunnerInfo) info;
        mClassifyName.setValue(runnerInfo.className);
        mStartAddress.setValue(runnerInfo.startAddress);
        mEndAddress.setValue(runnerInfo.endAddress);
        mGender.setValue(runnerInfo.gender);
        mExceptTime.setValue(runnerInfo.expectTime);
        mReward.setValue(runnerInfo.reward);
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList) {
        PublishRunner published = new PublishRunner();
        published.title = mTitle.getValue();
        published.intro = mIntro.getValue();
        published.classifyName = mClassifyName.getValue();
        published.startAddress = mStartAddress.getValue();
        published.endAddress = mEndAddress.getValue();
        published.gender = mGender.getValue();
        published.exceptTime = mExceptTime.getValue();
        published.reward = mReward.getValue();
        published.mediaList = mediaList;

        return mInfoApi.publishRunner(getTokenRequest(published));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> mediaList) {
        RunnerInfo runnerInfo=new RunnerInfo();
        runnerInfo.id=id;
        runnerInfo.title = mTitle.getValue();
        runnerInfo.description = mIntro.getValue();
        runnerInfo.className = mClassifyName.getValue();
        runnerInfo.startAddress = mStartAddress.getValue();
        runnerInfo.endAddress = mEndAddress.getValue();
        runnerInfo.gender = mGender.getValue();
        runnerInfo.expectTime = mExceptTime.getValue();
        runnerInfo.reward = mReward.getValue();
        runnerInfo.mediaList = mediaList;
        runnerInfo.status="shelf";
        return mInfoApi.updateMyRunnerInfo(getTokenRequest(runnerInfo));
    }

    @Override
    protected boolean validForm() {
        // Checks run in field order and stop at the first empty value, which TextUtils treats as
        // null or zero length; for example, with both classify and start address blank, only the
        // select-classify message is set.
        if (TextUtils.isEmpty(mClassifyName.getValue())) {
            setMessage(R.string.info_publish_select_classify);
            return false;
        }

        if (TextUtils.isEmpty(mStartAddress.getValue())) {
            setMessage(R.string.info_publish_input_start_address);
            return false;
        }

        if (TextUtils.isEmpty(mEndAddress.getValue())) {
            setMessage(R.string.info_publish_input_end_address);
            return false;
        }

        if (TextUtils.isEmpty(mGender.getValue())) {
            setMessage(R.string.info_publish_select_gender);
            return false;
        }

        if (TextUtils.isEmpty(mExceptTime.getValue())) {
            setMessage(R.string.info_publish_input_except_time);
            return false;
        }

        if (TextUtils.isEmpty(mReward.getValue())) {
            setMessage(R.string.info_publish_input_reward);
            return false;
        }

        return true;
    }
}
