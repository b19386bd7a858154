/*
 * Holds the share form's classify name and id, pre-fills title, id and name from a loaded
 * ShareInfo, and turns the form into either a publishShare request or an updateMyShare retry for
 * an existing id. It also provides the category list by asking a ClassifyViewModel for the data
 * under the fixed key SE_RELEASE_SHARE. The activity observes that list to fill its pick-list.
 */
package com.zalravio.info.publish.share;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishShareInfo;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Classify;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.ShareInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishShareInfoViewModel extends BasePublishViewModel {
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    /**
     * Holds the id of the chosen Classify, which the activity sets together with mClassifyName.
     */
    public MutableLiveData<Long> mClassifyId = new MutableLiveData<>();

    public PublishShareInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);

        // Only a ShareInfo fills these fields, and its shareType is used as the displayed classify
        // name.
        if (info != null && info instanceof ShareInfo) {
            ShareInfo shareInfo = (ShareInfo) info;
            mClassifyId.setValue(shareInfo.classId);
            mTitle.setValue(shareInfo.title);
            mClassifyName.setValue(shareInfo.shareType);
        }
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList) {
        PublishShareInfo published = new PublishShareInfo();
        published.title = mTitle.getValue();
        published.intro = mIntro.getValue();
        published.classifyId = mClassifyId.getValue();
        published.classifyName = mClassifyName.getValue() + "";
        published.mediaList = mediaList;

        return mInfoApi.publishShare(getTokenRequest(published));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> mediaList) {
        // A retry reuses the form values under ShareInfo names, with intro as description, the
        // given id and a fixed status of shelf.
        ShareInfo shareInfo=new ShareInfo();
        shareInfo.title=mTitle.getValue();
        shareInfo.classId=mClassifyId.getValue();
        shareInfo.id=id;
        shareInfo.className=mClassifyName.getValue()+"";
        shareInfo.description=mIntro.getValue();
        shareInfo.mediaList=mediaList;
        shareInfo.status="shelf";

        return mInfoApi.updateMyShare(getTokenRequest(shareInfo));
    }

    @Override
    protected boolean validForm() {
        // These checks test only for null, so a value that is set but empty passes; the first null
        // among title, intro and classify, in that order, sets the message.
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

        return true;
    }

    LiveData<List<Classify>> getClassify(ClassifyViewModel classifyViewModel) {
        return classifyViewModel.getClassifyData("SE_RELEASE_SHARE");
    }
}
