/*
 * Holds direct references to the views of the publish-help screen and to the PublishHelpViewModel
 * they are bound to. Static factories build the binding either by inflating the
 * activity_publish_help layout or by wrapping a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract:
 * setViewModel is left to a subclass, and getViewModel returns whatever mViewModel holds.
 */
package com.zalravio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalravio.info.publish.help.PublishHelpViewModel;

public abstract class ActivityPublishHelpBinding extends ViewDataBinding {
  /**
   * Stores the views it is given in the final fields; _localFieldCount goes to the superclass as
   * the number of observable slots the subclass will watch.
   */
  protected ActivityPublishHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, CheckBox checkReward, EditText edtIntro, EditText edtReward,
      FilterEmojiEditText edtTitle, ImageButton imgBtnBack, TextView tvClassify, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.checkReward = checkReward;
    this.edtIntro = edtIntro;
    this.edtReward = edtReward;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.tvClassify = tvClassify;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final CheckBox checkReward;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final EditText edtReward;

  @NonNull
  public final FilterEmojiEditText edtTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a model is assigned, so getViewModel can return null.
   */
  @Bindable
  protected PublishHelpViewModel mViewModel;

  public abstract void setViewModel(@Nullable PublishHelpViewModel viewModel);

  @Nullable
  public PublishHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; a null root inflates it
   * without a parent.
   */
  @NonNull
  public static ActivityPublishHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishHelpBinding>inflateInternal(inflater, R.layout.activity_publish_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes a null root
   * and false.
   */
  @NonNull
  public static ActivityPublishHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishHelpBinding>inflateInternal(inflater, R.layout.activity_publish_help, null, false, component);
  }

  /**
   * Wraps an existing view inflated from the same layout instead of inflating a new one.
   */
  public static ActivityPublishHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishHelpBinding)bind(component, view, R.layout.activity_publish_help);
  }
}
