/*
 * Holds a rent-house listing's editable state as one String LiveData per field and turns that
 * state into server requests. setInfo fills the fields from an existing RentHouseInfo, and
 * validForm checks the required fields in a fixed order. requestPublish sends a new listing, and
 * requestRetryPublish resends an existing one by id. Title, intro and the API handle come from
 * BasePublishViewModel. Area and price are passed on exactly as entered, with no parsing.
 */
package com.zalravio.info.publish.rentHouse;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.publish.BasePublishViewModel;
import com.zalravio.model.dto.info.PublishRentHouse;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.RentHouseInfo;

import io.reactivex.Single;

import java.util.List;

public class PublishRentHouseViewModel extends BasePublishViewModel {

  /**
   * 详细地址
   */
  public MutableLiveData<String> mAddress = new MutableLiveData<>();

  /**
   * 楼层名
   */
  public MutableLiveData<String> mFloor = new MutableLiveData<>();

  /**
   * 户型
   */
  public MutableLiveData<String> mHouseType = new MutableLiveData<>();

  /**
   * 面积
   */
  public MutableLiveData<String> mArea = new MutableLiveData<>();

  /**
   * 配置
   */
  public MutableLiveData<String> mConfig = new MutableLiveData<>();

  /**
   * 特色
   */
  public MutableLiveData<String> mFeature = new MutableLiveData<>();

  /**
   * 出租方式
   */
  public MutableLiveData<String> mRentWay = new MutableLiveData<>();

  /**
   * 租期
   */
  public MutableLiveData<String> mRentTime = new MutableLiveData<>();

  /**
   * 性别需求
   */
  public MutableLiveData<String> mGender = new MutableLiveData<>();

  /**
   * 价格
   */
  public MutableLiveData<String> mPrice = new MutableLiveData<>();

  /**
   * 计价单位
   */
  public MutableLiveData<String> mPriceUnit = new MutableLiveData<>();

  /**
   * 交租方式
   */
  public MutableLiveData<String> mPaymentType = new MutableLiveData<>();

  public PublishRentHouseViewModel(@NonNull Application application) {
    super(application);

    // The price unit starts with a default so its row is not blank on a new form. Loading a
    // RentHouseInfo overwrites it.
    mPriceUnit.setValue("元/小时");
  }

  @Override
  public void setInfo(Info info) {
    super.setInfo(info);

    // Anything other than a RentHouseInfo, including null, leaves these fields as they were after
    // the base class has handled it.
    if (info != null && info instanceof RentHouseInfo) {
      RentHouseInfo rentHouseInfo = (RentHouseInfo) info;

      mAddress.setValue(rentHouseInfo.address);
      mFloor.setValue(rentHouseInfo.floor);
      mArea.setValue(rentHouseInfo.area);
      mConfig.setValue(rentHouseInfo.configName);
      mFeature.setValue(rentHouseInfo.featureName);
      mRentWay.setValue(rentHouseInfo.rentWay);
      mGender.setValue(rentHouseInfo.gender);
      mPrice.setValue(rentHouseInfo.price);
      mPaymentType.setValue(rentHouseInfo.payType);
      mRentTime.setValue(rentHouseInfo.rentTime);
      mHouseType.setValue(rentHouseInfo.houseType);
      // A null priceUnit in the loaded info replaces the default, so the row can show blank while
      // editing.
      mPriceUnit.setValue(rentHouseInfo.priceUnit);
    }
  }

  @Override
  protected Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList) {
    // Field names differ between the two request types: intro is sent as intro here but as
    // description on retry, and the payment type as paymentType here but as payType on retry.
    PublishRentHouse publish = new PublishRentHouse();
    publish.title = mTitle.getValue();
    publish.intro = mIntro.getValue();
    publish.address = mAddress.getValue();
    publish.floor = mFloor.getValue();
    publish.area = mArea.getValue();
    publish.configName = mConfig.getValue();
    publish.featureName = mFeature.getValue();
    publish.rentWay = mRentWay.getValue();
    publish.gender = mGender.getValue();
    publish.price = mPrice.getValue();
    publish.paymentType = mPaymentType.getValue();
    publish.rentTime = mRentTime.getValue();
    publish.houseType = mHouseType.getValue();
    publish.priceUnit = mPriceUnit.getValue();
    // The media list may be null and is passed along unchanged.
    publish.mediaList = mediaList;

    // The payload is wrapped by getTokenRequest before the call, and the returned Single is not
    // subscribed here.
    return mInfoApi.publishRentHouse(getTokenRequest(publish));
  }

  @Override
  protected Single<ApiResponse<Void>> requestRetryPublish(long infoId, @Nullable List<InfoMedia> mediaList) {
    RentHouseInfo update = new RentHouseInfo();
    // infoId identifies the existing listing that updateMyHouseRentInfo receives.
    update.id = infoId;
    update.title = mTitle.getValue();
    update.description = mIntro.getValue();
    update.address = mAddress.getValue();
    update.floor = mFloor.getValue();
    update.area = mArea.getValue();
    update.configName = mConfig.getValue();
    update.featureName = mFeature.getValue();
    update.rentWay = mRentWay.getValue();
    update.gender = mGender.getValue();
    update.price = mPrice.getValue();
    update.payType = mPaymentType.getValue();
    update.rentTime = mRentTime.getValue();
    update.houseType = mHouseType.getValue();
    update.priceUnit = mPriceUnit.getValue();
    update.mediaList = mediaList;
    // Every retry sends the status "shelf", whatever status the listing had before.
    update.status = "shelf";

    return mInfoApi.updateMyHouseRentInfo(getTokenRequest(update));
  }

  @Override
  protected boolean validForm() {
    // Checks run top to bottom and stop at the first empty field, and TextUtils.isEmpty treats
    // null and "" alike. For example, with the address filled but floor and house type empty, only
    // the floor message is set and false is returned. Title, intro and price unit are not checked
    // here.
    if (TextUtils.isEmpty(mAddress.getValue())) {
      setMessage("请填写房屋位置");
      return false;
    } else if (TextUtils.isEmpty(mFloor.getValue())) {
      setMessage("请填写楼层");
      return false;
    } else if (TextUtils.isEmpty(mHouseType.getValue())) {
      setMessage("请选择户型");
      return false;
    } else if (TextUtils.isEmpty(mArea.getValue())) {
      setMessage("请填写面积");
      return false;
    } else if (TextUtils.isEmpty(mConfig.getValue())) {
      setMessage("请选择房屋配置");
      return false;
    } else if (TextUtils.isEmpty(mFeature.getValue())) {
      setMessage("请选择房屋特色");
      return false;
    } else if (TextUtils.isEmpty(mRentWay.getValue())) {
      setMessage("请选择出租方式");
      return false;
    } else if (TextUtils.isEmpty(mRentTime.getValue())) {
      setMessage("请选择租期");
      return false;
    } else if (TextUtils.isEmpty(mGender.getValue())) {
      setMessage("请选择性别要求");
      return false;
    } else if (TextUtils.isEmpty(mPrice.getValue())) {
      setMessage("请填写租金");
      return false;
    } else if (TextUtils.isEmpty(mPaymentType.getValue())) {
      setMessage("请选择交租方式");
      return false;
    } else {
      // Reached only when all eleven checked fields are non-empty.
      return true;
    }
  }
}
