/*
 * Declares the binding type for the publish-find layout. It holds the views that carry ids, the
 * @Bindable view model, and static factories that inflate or bind R.layout.activity_publish_find.
 * The non-deprecated inflate and bind overloads pass DataBindingUtil's default component to their
 * deprecated counterparts, which delegate to ViewDataBinding. setViewModel is left abstract for
 * the implementing class to fill.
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
import com.zalravio.info.publish.find.PublishFindViewModel;

/**
 * The view fields are final and set once by the constructor, so each binding instance stays tied
 * to the views of a single inflated layout.
 */
public abstract class ActivityPublishFindBinding extends ViewDataBinding {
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
   * Null until setViewModel runs; the implementing class stores into this field and reads it on
   * every binding pass and click.
   */
  @Bindable
  protected PublishFindViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks through
   * updateLiveDataRegistration.
   */
  protected ActivityPublishFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable PublishFindViewModel viewModel);

  @Nullable
  public PublishFindViewModel getViewModel() {
    // Returns whatever was last set, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishFindBinding>inflateInternal(inflater, R.layout.activity_publish_find, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPublishFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishFindBinding>inflateInternal(inflater, R.layout.activity_publish_find, null, false, component);
  }

  public static ActivityPublishFindBinding bind(@NonNull View view) {
    // The view is passed with the default component to the deprecated overload, which binds it
    // against R.layout.activity_publish_find.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishFindBinding)bind(component, view, R.layout.activity_publish_find);
  }
}
