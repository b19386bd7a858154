/*
 * Looks up InputValueActivity's value EditText and wires its back and complete buttons through
 * debouncing click listeners. It keeps both button views so unbind can detach them. Binding throws
 * if a required view is missing, and a second unbind throws.
 */
package com.zalravio.user.editInfo;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

/**
 * Binds InputValueActivity's edt_value field and its back and complete handlers, in whichever
 * layout the caller picked.
 */
public class InputValueActivity_ViewBinding implements Unbinder {
  private InputValueActivity target;

  private View imgBtnBack;

  private View tvComplete;

  @UiThread
  public InputValueActivity_ViewBinding(InputValueActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputValueActivity_ViewBinding(final InputValueActivity target, View source) {
    this.target = target;

    View view;
    // Throws if edt_value is absent or not an EditText.
    target.mEdtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'mEdtValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onCompleteClick'");
    tvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputValueActivity target = this.target;
    // target is nulled on the first call, so this check makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtValue = null;

    // Removing the listeners stops the buttons from holding the activity through their anonymous
    // classes.
    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;
    tvComplete.setOnClickListener(null);
    tvComplete = null;
  }
}
