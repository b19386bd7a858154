/*
 * Wires SettingActivity to its views. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument constructor assigns three fields, the phone text and two
 * toggles, and attaches debouncing click listeners for six clickable views. It keeps those six
 * views so unbind can detach their listeners. unbind works once and throws on a second call.
 */
package com.zalravio.personal.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.widget.ToggleButton;
import com.zalravio.personal.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View imgBtnBackView;
  private View btnLogoutView;
  private View layoutPhoneView;
  private View layoutChangePasswordView;
  private View layoutAboutView;
  private View layoutClearView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is searched, so the activity's content must already be set when this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a view with this id but another type fails
    // as well.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mToggleNotification = Utils.findRequiredViewAsType(source, R.id.toggle_notice, "field 'mToggleNotification'", ToggleButton.class);
    target.mToggleChat = Utils.findRequiredViewAsType(source, R.id.toggle_message, "field 'mToggleChat'", ToggleButton.class);
    // These six views are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onChangePhoneClick'");
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_password, "method 'onChangePasswordClick'");
    layoutChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onAboutClick'");
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "method 'onClearCacheClick'");
    layoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before being nulled. The null check turns a repeated unbind
    // into an IllegalStateException.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These views are released from the activity so it no longer holds references to them.
    target.mTvPhone = null;
    target.mToggleNotification = null;
    target.mToggleChat = null;

    // Listeners are removed and the views released, in the order they were attached.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    layoutChangePasswordView.setOnClickListener(null);
    layoutChangePasswordView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
  }
}
