/*
 * Declares the binding for the rent-goods publish screen: it holds final references to the
 * layout's nine views, keeps the bound PublishRentGoodsViewModel in mViewModel, and provides
 * static factories. Every inflate and bind overload uses R.layout.activity_publish_rent_goods. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the work through ViewDataBinding.
 */
package com.zalravio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalravio.common.widget.FilterEmojiEditText;
import com.zalravio.info.R;
import com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel;

/**
 * Subclasses supply setViewModel and the change tracking; the view fields are assigned once in the
 * constructor and never reassigned.
 */
public abstract class ActivityPublishRentGoodsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FilterEmojiEditText edtAddress;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final FilterEmojiEditText edtTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PublishRentGoodsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivityPublishRentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, FilterEmojiEditText edtAddress, EditText edtIntro, EditText edtPrice,
      FilterEmojiEditText edtTitle, ImageButton imgBtnBack, TextView tvClassify,
      TextView tvPriceUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtIntro = edtIntro;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.tvClassify = tvClassify;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PublishRentGoodsViewModel viewModel);

  @Nullable
  public PublishRentGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishRentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishRentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishRentGoodsBinding>inflateInternal(inflater, R.layout.activity_publish_rent_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishRentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishRentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<ActivityPublishRentGoodsBinding>inflateInternal(inflater, R.layout.activity_publish_rent_goods, null, false, component);
  }

  public static ActivityPublishRentGoodsBinding bind(@NonNull View view) {
    // Uses the default component, so binding adapters configured globally through DataBindingUtil
    // still apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishRentGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishRentGoodsBinding)bind(component, view, R.layout.activity_publish_rent_goods);
  }
}
