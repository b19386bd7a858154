/*
 * Holds the form state for publishing or re-submitting a beg post and turns it into API calls. The
 * category is kept as one of three numeric ids plus a display name. setInfo fills these from an
 * existing BegInfo, and the activity's dialog sets them on a new pick. requestPublish and
 * requestRetryPublish map the id to an infoType string and call the create or the update endpoint.
 * validForm blocks submission while the id is still NO_CLASSIFY_ID.
 */
package com.zalravio.info.publish.begInfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishBegInfo;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;

import io.reactivex.Single;

import java.util.List;

public class PublishBegInfoViewModel extends BasePublishViewModel {
    /**
     * These ids are the ones BegClassifyViewModel puts on its nodes and the ones the switches
     * below turn into infoType strings.
     */
    public static final int CLASSIFY_BEG_BUY = 0;
    public static final int CLASSIFY_BEG_RENT = 1;
    public static final int CLASSIFY_BEG_SHARE = 2;

    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    public MutableLiveData<Long> mClassifyID = new MutableLiveData<>();

    public PublishBegInfoViewModel(@NonNull Application application) {
        super(application);
        // Starting at NO_CLASSIFY_ID makes validForm reject the form until a category is chosen.
        // It also means getValue() is non-null when the requests unbox it.
        mClassifyID.setValue(NO_CLASSIFY_ID);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);

        if (info != null && info instanceof BegInfo) {
            BegInfo begInfo = (BegInfo) info;
            String infoType = begInfo.infoType;
            // TextUtils.equals handles a null infoType. Any value other than "beg_buy" or
            // "beg_share", null included, falls through to rent.
            if (TextUtils.equals(infoType, "beg_buy")) {
                mClassifyID.setValue((long) CLASSIFY_BEG_BUY);
                mClassifyName.setValue("求购");
            } else if (TextUtils.equals(infoType, "beg_share")) {//求分享ID=2
                mClassifyID.setValue((long) CLASSIFY_BEG_SHARE);
                mClassifyName.setValue("求分享");
            } else {
                mClassifyID.setValue((long) CLASSIFY_BEG_RENT);
                mClassifyName.setValue("求租");
            }
        }
    }


    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> media) {
        PublishBegInfo publishBegInfo = new PublishBegInfo();
        publishBegInfo.title = mTitle.getValue();
        publishBegInfo.intro = mIntro.getValue();
        publishBegInfo.classifyName = mClassifyName.getValue();
        // For an id outside 0 to 2, no case matches and infoType is left unassigned on the
        // request.
        int classifyId = mClassifyID.getValue().intValue();

        switch (classifyId){
            case CLASSIFY_BEG_BUY:
                publishBegInfo.infoType ="beg_buy";
                break;
            case CLASSIFY_BEG_RENT:
                publishBegInfo.infoType ="beg_rent";
                break;
            case CLASSIFY_BEG_SHARE:
                publishBegInfo.infoType ="beg_share";
                break;
        }

        // media is passed through as given and may be null.
        publishBegInfo.mediaList = media;

        return mInfoApi.publishBegInfo(getTokenRequest(publishBegInfo));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> media) {
        // The retry builds a fresh BegInfo for the update endpoint. The intro goes into
        // description, and the status is set to "shelf".
        BegInfo begInfo = new BegInfo();
        begInfo.id = id;
        begInfo.title = mTitle.getValue();
        begInfo.description = mIntro.getValue();
        begInfo.className = mClassifyName.getValue();

        int classifyId = mClassifyID.getValue().intValue();
        switch (classifyId){
            case CLASSIFY_BEG_BUY:
                begInfo.infoType ="beg_buy";
                break;
            case CLASSIFY_BEG_RENT:
                begInfo.infoType ="beg_rent";
                break;
            case CLASSIFY_BEG_SHARE:
                begInfo.infoType ="beg_share";
                break;
        }

        begInfo.mediaList = media;
        begInfo.status="shelf";

        return mInfoApi.updateMyBegInfo(getTokenRequest(begInfo));
    }

    @Override
    protected boolean validForm() {
        // Only the category is checked in this override.
        if(mClassifyID.getValue()==NO_CLASSIFY_ID){
            setMessage(R.string.info_publish_select_classify);
            return false;
        }
        return true;
    }


}
