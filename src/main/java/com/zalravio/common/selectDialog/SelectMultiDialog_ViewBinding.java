/*
 * Holds the view lookups for SelectMultiDialog. The constructor fills the three picker fields from
 * the layout and routes ensure-button clicks to onEnsureClick; unbind clears the fields and
 * removes the click listener.
 */
package com.zalravio.common.selectDialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.R;
import com.zalravio.common.widget.StringPicker;

public class SelectMultiDialog_ViewBinding implements Unbinder {
  private SelectMultiDialog target;

  /**
   * Kept so that unbind can detach the click listener from the ensure button.
   */
  private View btnEnsureView;

  @UiThread
  public SelectMultiDialog_ViewBinding(final SelectMultiDialog target, View source) {
    this.target = target;

    View view;
    target.mPicker1 = Utils.findRequiredViewAsType(source, R.id.picker_1, "field 'mPicker1'", StringPicker.class);
    target.mPicker2 = Utils.findRequiredViewAsType(source, R.id.picker_2, "field 'mPicker2'", StringPicker.class);
    target.mPicker3 = Utils.findRequiredViewAsType(source, R.id.picker_3, "field 'mPicker3'", StringPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onEnsureClick'");
    btnEnsureView = view;
    // The debouncing listener ignores further clicks until the posted one has run, so a quick
    // double tap calls onEnsureClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnsureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMultiDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker1 = null;
    target.mPicker2 = null;
    target.mPicker3 = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
