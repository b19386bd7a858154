/*
 * Holds the team post form state as live data shared with the layout binding, alongside title and
 * intro from the base class. setInfo fills the fields from an existing TeamInfo for editing.
 * requestPublish builds a new-post request, and requestRetryPublish puts the same fields into a
 * TeamInfo with the given id; each is wrapped by getTokenRequest and sent through the info API.
 * validForm checks four required fields in order and reports the first one missing.
 */
package com.zalravio.info.publish.team;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishTeamInfo;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Classify;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.TeamInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishTeamInfoViewModel extends BasePublishViewModel {

    /**
     * Shown category name, written by the activity's dialog or by setInfo.
     */
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();

    public MutableLiveData<String> mLimitArea = new MutableLiveData<>();

    /**
     * Category id, always set together with mClassifyName by both writers.
     */
    public MutableLiveData<Long> mClassifyId = new MutableLiveData<>();

    public PublishTeamInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        // Any other Info subtype, or null, gets only the base class handling.
        if (info != null && info instanceof TeamInfo) {
            TeamInfo teamInfo = (TeamInfo) info;
            mClassifyId.setValue(teamInfo.classId);
            mTitle.setValue(teamInfo.title);
            mLimitArea.setValue(teamInfo.effective_range);
            mClassifyName.setValue(teamInfo.className);
        }
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> list) {
        PublishTeamInfo info = new PublishTeamInfo();
        info.title = mTitle.getValue();
        info.intro = mIntro.getValue();
        // + "" turns an unset name into the text "null" rather than null.
        info.classifyName = mClassifyName.getValue() + "";
        // Copied as is, so it is null when no category was set; validForm checks only the name.
        info.classifyId = mClassifyId.getValue();
        info.mediaList = list;
        info.effective_range = mLimitArea.getValue();
        return mInfoApi.publishTeam(getTokenRequest(info));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> list) {
        TeamInfo info = new TeamInfo();
        info.id = id;
        info.title = mTitle.getValue();
        // The update model names the intro description and the category fields className and
        // classId.
        info.description = mIntro.getValue();
        info.className = mClassifyName.getValue() + "";
        info.classId = mClassifyId.getValue();
        info.mediaList = list;
        info.effective_range = mLimitArea.getValue();
        // Every retry sends the fixed status "shelf".
        info.status = "shelf";
        return mInfoApi.updateMyTeam(getTokenRequest(info));
    }

    @Override
    protected boolean validForm() {

        // Only null counts as missing, so an empty string passes; checks run title, intro,
        // category, area, and the first failure sets its message.
        if (mTitle.getValue() == null) {
            setMessage(R.string.info_publish_input_title);
            return false;
        }

        if (mIntro.getValue() == null) {
            setMessage(R.string.info_publish_input_intro);
            return false;
        }

        if (mClassifyName.getValue() == null) {
            setMessage(R.string.info_publish_select_classify);
            return false;
        }

        if (mLimitArea.getValue() == null) {
            setMessage(R.string.info_publish_select_limit);
            return false;
        }

        return true;
    }

    LiveData<List<Classify>> getClassify(ClassifyViewModel classifyViewModel) {
        // The key selects the team-post category set from the shared classify source.
        return classifyViewModel.getClassifyData("SE_RELEASE_COMBINE_TEAM");
    }
}
