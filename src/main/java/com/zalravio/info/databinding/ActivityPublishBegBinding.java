/*
 * Declares the typed binding for the activity_publish_beg layout. It holds final references to six
 * views and the bound PublishBegInfoViewModel, and it offers static entry points that inflate the
 * layout or bind an already inflated view. Each entry point either passes the default component or
 * takes one explicitly, and all of them end in ViewDataBinding with this layout id; the concrete
 * subclass supplies setViewModel.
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
import com.zalravio.info.publish.begInfo.PublishBegInfoViewModel;

public abstract class ActivityPublishBegBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final FilterEmojiEditText edtTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is set through the subclass's setViewModel, and getViewModel returns null until one is
   * set.
   */
  @Bindable
  protected PublishBegInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already located in the inflated layout.
   */
  protected ActivityPublishBegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, EditText edtIntro, FilterEmojiEditText edtTitle, ImageButton imgBtnBack,
      TextView tvClassify, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.edtIntro = edtIntro;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.tvClassify = tvClassify;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PublishBegInfoViewModel viewModel);

  @Nullable
  public PublishBegInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishBegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityPublishBegBinding>inflateInternal(inflater, R.layout.activity_publish_beg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root inflates the view detached, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityPublishBegBinding>inflateInternal(inflater, R.layout.activity_publish_beg, null, false, component);
  }

  /**
   * view must be the root of an activity_publish_beg layout.
   */
  public static ActivityPublishBegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBegBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishBegBinding)bind(component, view, R.layout.activity_publish_beg);
  }
}
