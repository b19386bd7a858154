/*
 * Keeps the form state of a help request and turns it into one of two server calls. The
 * constructor starts with the reward switch on and no class picked. setInfo copies an existing
 * entry back into the form, and validForm checks the class and the reward. requestPublish then
 * sends a PublishHelp for a new entry, while requestRetryPublish sends a HelpInfo with the
 * existing id as an update. Title and intro are taken from the base view model.
 */
package com.zalravio.info.publish.help;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishHelp;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;

import io.reactivex.Single;

import java.util.List;

public class PublishHelpViewModel extends BasePublishViewModel {

    /**
     * Label and index of the picked class; the activity's picker sets both together.
     */
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    public MutableLiveData<Long> mClassifyID = new MutableLiveData<>();
    public MutableLiveData<String> mReward = new MutableLiveData<>();
    /**
     * While false, the reward is optional and the activity empties mReward.
     */
    public MutableLiveData<Boolean> mEnableReward = new MutableLiveData<>();

    public PublishHelpViewModel(@NonNull Application application) {
        super(application);
        mEnableReward.setValue(true);
        // NO_CLASSIFY_ID means no class is chosen yet, which validForm refuses.
        mClassifyID.setValue(NO_CLASSIFY_ID);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        if (info != null && info instanceof HelpInfo) {
            HelpInfo helpInfo = (HelpInfo) info;
            mClassifyID.setValue(helpInfo.classId);
            mClassifyName.setValue(helpInfo.className);
            // The reward is kept only if it parses to a positive number; for example, "12.5" is
            // copied into the form, while "0" switches the reward off. In that case mReward is not
            // set here.
            if (StringUtils.formatDouble(helpInfo.reward) > 0)
                mReward.setValue(helpInfo.reward);
            else
                mEnableReward.setValue(false);
        }
    }

    @Override
    protected boolean validForm() {
        // Checks stop at the first failure, leaving one message for the user.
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
        PublishHelp help = new PublishHelp();
        help.title = mTitle.getValue();
        help.intro = mIntro.getValue();
        // The picker index is sent as the class id, with its label alongside.
        help.classifyId = mClassifyID.getValue();
        help.classifyName = mClassifyName.getValue();
        help.reward = mReward.getValue();
        help.mediaList = mediaList;
        return mInfoApi.publishHelp(getTokenRequest(help));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long infoID, @Nullable List<InfoMedia> mediaList) {
        HelpInfo info = new HelpInfo();
        info.id = infoID;
        info.title = mTitle.getValue();
        // For the update, the intro is stored in description rather than in an intro field.
        info.description = mIntro.getValue();
        info.classId = mClassifyID.getValue();
        info.className = mClassifyName.getValue();
        info.reward = mReward.getValue();
        info.mediaList = mediaList;
        // Each retried update carries the fixed status "shelf".
        info.status = "shelf";

        return mInfoApi.updateMyHelpInfo(getTokenRequest(info));

    }
}
