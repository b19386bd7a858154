/*
 * Links the back button in the success screen's layout to the activity's onBackClick and removes
 * that link on unbind. The one-argument constructor searches the activity window's decor view for
 * the button. The debouncing listener filters rapid repeated taps so one tap finishes the activity
 * once.
 */
package com.zalravio.user.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

public class ReportSuccessActivity_ViewBinding implements Unbinder {
  private ReportSuccessActivity target;

  private View btnBack;

  @UiThread
  public ReportSuccessActivity_ViewBinding(ReportSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSuccessActivity_ViewBinding(final ReportSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;

  }
}
