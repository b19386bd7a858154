/*
 * Holds the state of the used-goods publish form as LiveData fields bound to the layout, and turns
 * that state into requests for BasePublishViewModel. setInfo fills the fields from an existing
 * OldGoodsInfo. validForm checks the fields before submitting. requestPublish and
 * requestRetryPublish build the request body from the current values. mPriceEnable decides whether
 * a price is required.
 */
package com.zalravio.info.publish.oldGoods;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishOldGood;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.OldGoodsInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishOldGoodsViewModel extends BasePublishViewModel {

    public MutableLiveData<String> mAddress = new MutableLiveData<>();
    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();
    public MutableLiveData<Long> mClassifyID = new MutableLiveData<>();
    public MutableLiveData<String> mTag = new MutableLiveData<>();
    public MutableLiveData<String> mPrice = new MutableLiveData<>();
    public MutableLiveData<Boolean> mPriceEnable = new MutableLiveData<>();

    /**
     * Starts with NO_CLASSIFY_ID so validForm can tell that no category has been picked yet, and
     * with price entry enabled.
     */
    public PublishOldGoodsViewModel(@NonNull Application application) throws IllegalAccessException, InstantiationException {
        super(application);
        mClassifyID.setValue(NO_CLASSIFY_ID);
        mPriceEnable.setValue(true);
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        // Only OldGoodsInfo values are copied; other Info types get just the base class handling.
        if (info != null && info instanceof OldGoodsInfo) {
            OldGoodsInfo oldGoodsInfo = (OldGoodsInfo) info;
            mAddress.setValue(oldGoodsInfo.address);
            mClassifyID.setValue(oldGoodsInfo.classId);
            mClassifyName.setValue(oldGoodsInfo.className);
            // A price that StringUtils.formatDouble turns into a value above zero is kept;
            // otherwise price entry is switched off instead of showing the price.
            if (StringUtils.formatDouble(oldGoodsInfo.price) > 0) {
                mPrice.setValue(oldGoodsInfo.price);
            } else {
                // 取消价格输入框
                mPriceEnable.setValue(false);
            }
            mTag.setValue(oldGoodsInfo.tag);
        }
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList) {
        // Builds a new PublishOldGood from the current field values and sends it through
        // getTokenRequest.
        PublishOldGood oldGood = new PublishOldGood();
        oldGood.title = mTitle.getValue();
        oldGood.intro = mIntro.getValue();
        oldGood.address = mAddress.getValue();
        oldGood.classifyId = mClassifyID.getValue();
        oldGood.classifyName = mClassifyName.getValue();
        oldGood.price = mPrice.getValue();
        oldGood.mediaList = mediaList;
        oldGood.tag = mTag.getValue();
        return mInfoApi.publishOldGoods(getTokenRequest(oldGood));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> mediaList) {
        // Reuses OldGoodsInfo with the given id and status "shelf" for the update call; the intro
        // goes into description, and the category goes into classId and className.
        OldGoodsInfo oldGoods = new OldGoodsInfo();
        oldGoods.id = id;
        oldGoods.title = mTitle.getValue();
        oldGoods.description = mIntro.getValue();
        oldGoods.address = mAddress.getValue();
        oldGoods.classId = mClassifyID.getValue();
        oldGoods.className = mClassifyName.getValue();
        oldGoods.price = mPrice.getValue();
        oldGoods.mediaList = mediaList;
        oldGoods.status = "shelf";
        oldGoods.tag = mTag.getValue();
        return mInfoApi.updateMyOldGoodsInfo(getTokenRequest(oldGoods));
    }

    @Override
    protected boolean validForm() {
        // The checks run in order and stop at the first failure, which sets its own message: with
        // an address but no category, only the select-classify message is shown.
        if (TextUtils.isEmpty(mAddress.getValue())) {
            setMessage(R.string.info_publish_goods_input_address);
            return false;
        }
        if (mClassifyID.getValue() == NO_CLASSIFY_ID) {
            setMessage(R.string.info_publish_goods_select_classify);
            return false;
        }
        if (TextUtils.isEmpty(mTag.getValue())) {
            setMessage(R.string.info_publish_goods_select_tag);
            return false;
        }
        // A price is required only while mPriceEnable is true.
        if (mPriceEnable.getValue() && TextUtils.isEmpty(mPrice.getValue())) {
            setMessage(R.string.info_publish_input_price);
            return false;
        }
        return true;
    }

    public void setClassifyID(long classifyID) {
        mClassifyID.setValue(classifyID);
    }
}
