/*
 * Declares the abstract binding for the rent-house publishing layout. It holds final references to
 * that layout's views and the bindable view model. Static inflate and bind factories all resolve
 * to R.layout.activity_publish_rent_house, and the overloads without a component pass
 * DataBindingUtil's default component. A subclass supplies setViewModel and the actual
 * view-to-model wiring.
 */
package com.zalravio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalravio.common.widget.FilterEmojiEditText;
import com.zalravio.info.R;
import com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel;

/**
 * Callers reach the views through these public fields instead of looking them up by id.
 */
public abstract class ActivityPublishRentHouseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FilterEmojiEditText edtAddress;

  @NonNull
  public final EditText edtArea;

  @NonNull
  public final EditText edtFloor;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final FilterEmojiEditText edtTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout layoutFloor;

  @NonNull
  public final LinearLayout layoutHouseType;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRentTime;

  @NonNull
  public final TextView tvRentWay;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PublishRentHouseViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observer slots. The view arguments arrive in a fixed
   * order, so a subclass must pass its bound views in exactly this order.
   */
  protected ActivityPublishRentHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, FilterEmojiEditText edtAddress, EditText edtArea, EditText edtFloor,
      EditText edtIntro, EditText edtPrice, FilterEmojiEditText edtTitle, ImageButton imgBtnBack,
      LinearLayout layoutFloor, LinearLayout layoutHouseType, TextView tvConfig,
      TextView tvFeature, TextView tvGender, TextView tvHouseType, TextView tvPayWay,
      TextView tvPriceUnit, TextView tvRentTime, TextView tvRentWay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtArea = edtArea;
    this.edtFloor = edtFloor;
    this.edtIntro = edtIntro;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.layoutFloor = layoutFloor;
    this.layoutHouseType = layoutHouseType;
    this.tvConfig = tvConfig;
    this.tvFeature = tvFeature;
    this.tvGender = tvGender;
    this.tvHouseType = tvHouseType;
    this.tvPayWay = tvPayWay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRentTime = tvRentTime;
    this.tvRentWay = tvRentWay;
    this.tvTitle = tvTitle;
  }

  /**
   * getViewModel returns whatever the subclass stored here, which may be null.
   */
  public abstract void setViewModel(@Nullable PublishRentHouseViewModel viewModel);

  @Nullable
  public PublishRentHouseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows the LayoutInflater meaning: when true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityPublishRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishRentHouseBinding>inflateInternal(inflater, R.layout.activity_publish_rent_house, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishRentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPublishRentHouseBinding>inflateInternal(inflater, R.layout.activity_publish_rent_house, null, false, component);
  }

  /**
   * The view should be the root of activity_publish_rent_house, and the result is cast to this
   * binding type.
   */
  public static ActivityPublishRentHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishRentHouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishRentHouseBinding)bind(component, view, R.layout.activity_publish_rent_house);
  }
}
