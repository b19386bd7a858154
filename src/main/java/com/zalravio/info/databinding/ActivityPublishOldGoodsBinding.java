/*
 * Holds direct references to the views of the old-goods publishing form and to the
 * PublishOldGoodsViewModel they are bound to. The form has title, address, intro and price inputs,
 * two radio buttons, price and publish buttons, and category and tag labels. Its static factories
 * work like those of the help form: overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_publish_old_goods
 * layout. setViewModel is abstract, so a subclass decides how a new model reaches mViewModel and
 * the views.
 */
package com.zalravio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalravio.common.widget.FilterEmojiEditText;
import com.zalravio.info.R;
import com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel;

public abstract class ActivityPublishOldGoodsBinding extends ViewDataBinding {
  /**
   * Stores the twelve views it is given. edtTitle and edtAddress arrive as FilterEmojiEditText;
   * the other inputs are plain EditText.
   */
  protected ActivityPublishOldGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPrice, Button btnPublish, FilterEmojiEditText edtAddress,
      EditText edtIntro, EditText edtPrice, FilterEmojiEditText edtTitle, ImageButton imgBtnBack,
      RadioButton rbtnFree, RadioButton rbtnPrice, TextView tvClassify, TextView tvTag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrice = btnPrice;
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtIntro = edtIntro;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.rbtnFree = rbtnFree;
    this.rbtnPrice = rbtnPrice;
    this.tvClassify = tvClassify;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final Button btnPrice;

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
  public final RadioButton rbtnFree;

  @NonNull
  public final RadioButton rbtnPrice;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a model is assigned; getViewModel returns it as it is.
   */
  @Bindable
  protected PublishOldGoodsViewModel mViewModel;

  public abstract void setViewModel(@Nullable PublishOldGoodsViewModel viewModel);

  @Nullable
  public PublishOldGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; the overload without a parent
   * passes a null root and false.
   */
  @NonNull
  public static ActivityPublishOldGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishOldGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishOldGoodsBinding>inflateInternal(inflater, R.layout.activity_publish_old_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes a null root
   * and false.
   */
  @NonNull
  public static ActivityPublishOldGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishOldGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishOldGoodsBinding>inflateInternal(inflater, R.layout.activity_publish_old_goods, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_publish_old_goods rather than inflating a new one.
   */
  public static ActivityPublishOldGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishOldGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishOldGoodsBinding)bind(component, view, R.layout.activity_publish_old_goods);
  }
}
