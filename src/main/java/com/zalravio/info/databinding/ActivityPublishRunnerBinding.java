/*
 * Declares the typed binding for the runner publish layout. It holds eleven public final view
 * fields, which a subclass constructor hands in once, plus a bindable view model slot and static
 * factories. Each inflate overload ends in inflateInternal with R.layout.activity_publish_runner,
 * and bind wraps a view of that layout that was already inflated; the forms without a component
 * fill in DataBindingUtil's default one. setViewModel is abstract, so how a PublishRunnerViewModel
 * reaches the views is left to a subclass.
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
import com.zalravio.info.publish.runner.PublishRunnerViewModel;

/**
 * Abstract, so callers never construct it directly; instances come from ViewDataBinding's layout
 * lookup through the factories below, and the view fields stay fixed for the binding's life.
 */
public abstract class ActivityPublishRunnerBinding extends ViewDataBinding {

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FilterEmojiEditText edtEnd;

  @NonNull
  public final FilterEmojiEditText edtExceptTime;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final EditText edtReward;

  @NonNull
  public final FilterEmojiEditText edtStart;

  @NonNull
  public final FilterEmojiEditText edtTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PublishRunnerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields a subclass will track; each
   * view argument is stored as passed, with no null check.
   */
  protected ActivityPublishRunnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, FilterEmojiEditText edtEnd, FilterEmojiEditText edtExceptTime,
      EditText edtIntro, EditText edtReward, FilterEmojiEditText edtStart,
      FilterEmojiEditText edtTitle, ImageButton imgBtnBack, TextView tvClassify, TextView tvGender,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.edtEnd = edtEnd;
    this.edtExceptTime = edtExceptTime;
    this.edtIntro = edtIntro;
    this.edtReward = edtReward;
    this.edtStart = edtStart;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.tvClassify = tvClassify;
    this.tvGender = tvGender;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass must both store the model and schedule the views to be refreshed from it;
   * getViewModel only returns what was stored.
   */
  public abstract void setViewModel(@Nullable PublishRunnerViewModel viewModel);

  @Nullable
  public PublishRunnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the result is whatever subclass
    // the layout lookup created, cast to this type.
    return (ActivityPublishRunnerBinding)ViewDataBinding.<ActivityPublishRunnerBinding>inflateInternal(inflater, R.layout.activity_publish_runner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself, for example through setContentView.
    return (ActivityPublishRunnerBinding)ViewDataBinding.<ActivityPublishRunnerBinding>inflateInternal(inflater, R.layout.activity_publish_runner, null, false, component);
  }

  public static ActivityPublishRunnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishRunnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_publish_runner, so that the
    // layout lookup and the cast match.
    return (ActivityPublishRunnerBinding)bind(component, view, R.layout.activity_publish_runner);
  }
}
