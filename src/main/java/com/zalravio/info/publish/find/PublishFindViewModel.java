/*
 * Holds the form state of a find entry and turns it into one of two server calls. The constructor
 * starts with the reward switch on and no class chosen, and setInfo refills the fields when an
 * existing entry is edited. validForm checks the class and the reward before a request is built.
 * requestPublish sends a PublishFind for a new entry, and requestRetryPublish sends a FindInfo
 * with the existing id as an update. Title and intro come from the base view model.
 */
package com.zalravio.info.publish.find;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishFind;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;

import io.reactivex.Single;

import java.util.List;

public class PublishFindViewModel extends BasePublishViewModel {

    /**
     * Label and index of the picked class; the activity's picker always sets both together.
     */
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    public MutableLiveData<Long> mClassifyID = new MutableLiveData<>();
    public MutableLiveData<String> mReward = new MutableLiveData<>();
    /**
     * While false, the reward is optional and the activity empties mReward.
     */
    public MutableLiveData<Boolean> mEnableReward = new MutableLiveData<>();

    public PublishFindViewModel(@NonNull Application application) {
        super(application);
        mEnableReward.setValue(true);
        // NO_CLASSIFY_ID marks that nothing is picked yet, and validForm rejects it.
        mClassifyID.setValue(NO_CLASSIFY_ID);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        if (info != null && info instanceof FindInfo) {
            FindInfo findInfo = (FindInfo) info;
            mClassifyID.setValue(findInfo.classId);
            mClassifyName.setValue(findInfo.className);
            mReward.setValue(findInfo.reward);
            // An entry saved with a null or empty reward reopens with the switch off, while any
            // non-empty reward turns it on.
            mEnableReward.setValue(!TextUtils.isEmpty(findInfo.reward));
        }
    }

    @Override
    protected boolean validForm() {
        // Checks run in order and stop at the first failure, leaving a single message for the
        // user.
        if (mClassifyID.getValue() == NO_CLASSIFY_ID) {
            setMessage(R.string.info_publish_select_classify);
            return false;
        }

        // A reward is demanded only while the switch is on.
        if (mEnableReward.getValue() && TextUtils.isEmpty(mReward.getValue())) {
            setMessage(R.string.info_publish_input_reward);
            return false;
        }

        return true;
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList) {
        PublishFind find = new PublishFind();
        find.title = mTitle.getValue();
        find.intro = mIntro.getValue();
        // The picker position is sent as the class id, with its label alongside.
        find.classifyId = mClassifyID.getValue();
        find.classifyName = mClassifyName.getValue();
        find.reward = mReward.getValue();
        find.mediaList = mediaList;
        return mInfoApi.publishFind(getTokenRequest(find));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long infoID, @Nullable List<InfoMedia> mediaList) {
        FindInfo info = new FindInfo();
        info.id = infoID;
        info.title = mTitle.getValue();
        // For the update, the intro is stored in description rather than in an intro field.
        info.description = mIntro.getValue();
        info.classId = mClassifyID.getValue();
        info.className = mClassifyName.getValue();
        info.reward = mReward.getValue();
        info.mediaList = mediaList;
        // Every retried update carries the fixed status "shelf".
        info.status = "shelf";

        return mInfoApi.updateMyFindInfo(getTokenRequest(info));
    }
}
