/*
 * Fronts the publish-team form. It keeps the form's id'd views as final fields and leaves
 * setViewModel abstract. Static factories either inflate activity_publish_team or bind an already
 * inflated view of it. The overloads without a component pass the default DataBindingComponent to
 * the deprecated ones, which do the work and cast the result.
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
import com.zalravio.info.publish.team.PublishTeamInfoViewModel;

/**
 * Holds the views of activity_publish_team that have ids, plus the bound
 * PublishTeamInfoViewModel. Subclasses do the binding.
 */
public abstract class ActivityPublishTeamBinding extends ViewDataBinding {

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
  public final TextView tvLimitArea;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PublishTeamInfoViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * located and are stored once.
   */
  protected ActivityPublishTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublish, EditText edtIntro, FilterEmojiEditText edtTitle, ImageButton imgBtnBack,
      TextView tvClassify, TextView tvLimitArea, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.edtIntro = edtIntro;
    this.edtTitle = edtTitle;
    this.imgBtnBack = imgBtnBack;
    this.tvClassify = tvClassify;
    this.tvLimitArea = tvLimitArea;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PublishTeamInfoViewModel viewModel);

  @Nullable
  public PublishTeamInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPublishTeamBinding)ViewDataBinding.<ActivityPublishTeamBinding>inflateInternal(inflater, R.layout.activity_publish_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached and the caller must add it
    // to a parent itself.
    return (ActivityPublishTeamBinding)ViewDataBinding.<ActivityPublishTeamBinding>inflateInternal(inflater, R.layout.activity_publish_team, null, false, component);
  }

  /**
   * For a view inflated elsewhere, such as by setContentView, instead of through these factories.
   */
  public static ActivityPublishTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_publish_team, or the cast and view lookup
    // do not match this layout.
    return (ActivityPublishTeamBinding)bind(component, view, R.layout.activity_publish_team);
  }
}
