/*
 * Ties a TaskDialog to its inflated layout. The constructor looks up each required view by id,
 * casts it into the dialog's fields and routes both button clicks to the dialog's handlers. unbind
 * undoes this once and throws if called again.
 */
package com.zalravio.personal.updateDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class TaskDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private TaskDialog target;

  /**
   * Kept so unbind can detach the negative button's listener after the dialog's fields are nulled.
   * The next field does the same for the positive button.
   */
  private View view2131427368;

  private View view2131427369;

  @UiThread
  public TaskDialog_ViewBinding(TaskDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mTvContent'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onNegativeClick'");
    target.mBtnNegative = Utils.castView(view, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    view2131427368 = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a double
    // tap cannot dismiss twice or run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onPositiveClick'");
    target.mBtnPositive = Utils.castView(view, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    view2131427369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above instead of touching the
    // fields again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvProgress = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;

    view2131427368.setOnClickListener(null);
    view2131427368 = null;
    view2131427369.setOnClickListener(null);
    view2131427369 = null;
  }
}
