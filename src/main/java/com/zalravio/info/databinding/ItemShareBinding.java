/*
 * Typed binding base for the item_share layout. It holds final references to that layout's image,
 * four text views and divider, and offers static inflate and bind factories that all go through
 * ViewDataBinding with R.layout.item_share. A concrete subclass finds the views and passes them to
 * the protected constructor.
 */
package com.zalravio.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalravio.info.R;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAlredyConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * The subclass calls this once the layout's views are located. The views are stored as given,
   * and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvAlredyConfirm, TextView tvContent, TextView tvLocation,
      TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvAlredyConfirm = tvAlredyConfirm;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default DataBindingComponent, then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemShareBinding)ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view is inflated detached and any layout params it declares
    // for a container are not applied.
    return (ItemShareBinding)ViewDataBinding.<ItemShareBinding>inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from item_share.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
