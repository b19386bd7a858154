/*
 * Holds the form state for publishing or updating a circle post. setInfo restores the category id,
 * the category name and the title from an existing CircleInfo. requestPublish sends a
 * PublishCircleInfo to the create endpoint, and requestRetryPublish sends a CircleInfo with the
 * given id to the update endpoint. getClassify lets the activity read the community category list
 * from a ClassifyViewModel it owns.
 */
package com.zalravio.info.publish.circle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishCircleInfo;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.Classify;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;

import io.reactivex.Single;

import java.util.List;

/**
 *  发布圈子 ViewModel
 */
public class PublishCircleInfoViewModel extends BasePublishViewModel{
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    public MutableLiveData<Long> mClassifyId = new MutableLiveData<>();

    public PublishCircleInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        if(info!=null && info instanceof CircleInfo){
            CircleInfo circleInfo = (CircleInfo) info;
            // The classify is restored from the item, so an edit passes validForm without a new
            // pick.
            mClassifyId.setValue(circleInfo.classId);
            mClassifyName.setValue(circleInfo.className);
            mTitle.setValue(circleInfo.title);
        }
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> media) {
        PublishCircleInfo publishCircleInfo = new PublishCircleInfo();
        publishCircleInfo.title = mTitle.getValue();
        publishCircleInfo.intro = mIntro.getValue();
        // The same intro text is sent as both intro and content.
        publishCircleInfo.content = mIntro.getValue();
        publishCircleInfo.classifyId = mClassifyId.getValue();
        publishCircleInfo.classifyName = mClassifyName.getValue();
        publishCircleInfo.mediaList = media;
        return mInfoApi.publishCircle(getTokenRequest(publishCircleInfo));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> media) {
        CircleInfo circleInfo = new CircleInfo();
        circleInfo.id = id;
        circleInfo.title = mTitle.getValue();
        // In the update the intro is sent as description, and no status is set on the object.
        circleInfo.description = mIntro.getValue();
        circleInfo.classId = mClassifyId.getValue();
        circleInfo.className = mClassifyName.getValue();
        circleInfo.mediaList = media;
        return mInfoApi.updateCircle(getTokenRequest(circleInfo));
    }

    @Override
    protected boolean validForm() {
        // Both checks reject only null, so an empty intro string passes. The category is checked
        // through its name, which setInfo and the dialog always set together with the id.
        if(mIntro.getValue()==null){
            setMessage(R.string.info_publish_input_intro);
            return false;
        }
        if(mClassifyName.getValue() == null){
            setMessage(R.string.info_publish_select_classify);
            return false;
        }

        return true;
    }
    /**
     * The caller passes in its ClassifyViewModel, so the list comes from whichever instance that
     * caller has scoped.
     */
    LiveData<List<Classify>> getClassify(ClassifyViewModel viewModel){
        return viewModel.getClassifyData("SE_RELEASE_STUDENT_COMMUNITY");
    }

}
