/*
 * View model for the rent-goods form. It holds category, address, price and price unit as LiveData
 * next to the base title and intro. setInfo fills these from an existing RentGoodsInfo for
 * editing. validForm checks them. requestPublish and requestRetryPublish read the same fields into
 * either a new-publish DTO or an update of the entry with the given id.
 */
package com.zalravio.info.publish.rentGoods;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishRentGoods;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.RentGoodsInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishRentGoodsViewModel extends BasePublishViewModel {

    public MutableLiveData<String> mClassifyName = new MutableLiveData<>();  //标签名
    public MutableLiveData<Long> mClassifyID = new MutableLiveData<>();      //标签ID
    public MutableLiveData<String> mAddress = new MutableLiveData<>();       //交易地点
    public MutableLiveData<String> mPrice = new MutableLiveData<>();         //租金
    public MutableLiveData<String> mPriceUnit = new MutableLiveData<>();     //价格单位


    public PublishRentGoodsViewModel(@NonNull Application application) {
        super(application);
        // Starts at the NO_CLASSIFY_ID marker, which validForm treats as no category chosen yet.
        mClassifyID.setValue(NO_CLASSIFY_ID);
        // Default unit shown before any choice. setInfo overwrites it, even with null, when
        // editing a RentGoodsInfo.
        mPriceUnit.setValue("元/小时");
    }

    @Override
    public void setInfo(Info info) {
        super.setInfo(info);
        // Info of any other type keeps only what the base class set, so the rent fields stay at
        // their defaults.
        if (info == null || !(info instanceof RentGoodsInfo)) return;
        RentGoodsInfo vo = (RentGoodsInfo) info;
        mClassifyID.setValue(vo.classId);
        mClassifyName.setValue(vo.className);
        mAddress.setValue(vo.address);
        mPrice.setValue(vo.price);
        mPriceUnit.setValue(vo.priceUnit);
    }

    @Override
    protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> medias) {
        PublishRentGoods publish = new PublishRentGoods();
        publish.title = mTitle.getValue();
        publish.intro = mIntro.getValue();
        publish.classifyId = mClassifyID.getValue();
        publish.classifyName = mClassifyName.getValue();
        publish.address = mAddress.getValue();
        publish.price = mPrice.getValue();
        publish.priceUnit = mPriceUnit.getValue();
        publish.mediaList = medias;
        // The DTO is wrapped by getTokenRequest before it is sent; the returned Single is left for
        // the caller to subscribe to.
        return mInfoApi.publishRentGoods(
                getTokenRequest(publish));
    }

    @Override
    protected Single<ApiResponse<Void>> requestRetryPublish(long id, @Nullable List<InfoMedia> medias) {
        RentGoodsInfo vo = new RentGoodsInfo();
        vo.id = id;
        vo.title = mTitle.getValue();
        vo.description = mIntro.getValue();
        vo.classId = mClassifyID.getValue();
        vo.className = mClassifyName.getValue();
        vo.address = mAddress.getValue();
        vo.price = mPrice.getValue();
        vo.priceUnit = mPriceUnit.getValue();
        vo.mediaList = medias;
        // Every retry sends the status "shelf", whatever status the entry had.
        vo.status = "shelf";
        return mInfoApi.updateMyGoodsRentInfo(
                getTokenRequest(vo));
    }

    @Override
    protected boolean validForm() {
        // Checks run in order and stop at the first failure, so only one message is set per
        // attempt.
        if (mClassifyID.getValue() == NO_CLASSIFY_ID) {
            setMessage(R.string.info_publish_select_classify);
            return false;
        }
        if (TextUtils.isEmpty(mAddress.getValue())) {
            setMessage(R.string.info_publish_goods_input_address);
            return false;
        }
        // The price is only tested for emptiness; any non-empty text, numeric or not, passes.
        if (TextUtils.isEmpty(mPrice.getValue())) {
            setMessage(R.string.info_publish_input_rent_price);
            return false;
        }
        return true;
    }
}
