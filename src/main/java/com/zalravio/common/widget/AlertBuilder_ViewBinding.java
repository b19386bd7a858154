/*
 * Looks up the title, content, cancel and confirm TextViews and the divider view in a source view
 * and stores them in an AlertBuilder's fields, and unbind sets those fields back to null.
 */
package com.zalravio.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.common.R;

/**
 * Binds AlertBuilder's views in confirm_dialog_layout.
 */
public class AlertBuilder_ViewBinding implements Unbinder {
  private AlertBuilder target;

  @UiThread
  public AlertBuilder_ViewBinding(AlertBuilder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, and the field name goes into
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertBuilder target = this.target;
    // Unbind may run only once, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mViewDivider = null;
  }
}
