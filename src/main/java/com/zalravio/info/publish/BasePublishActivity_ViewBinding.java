/*
 * Connects BasePublishActivity's views. The constructor finds rv_image into mRvImage and hooks the
 * imgBtn_back view to onBackClick, failing if either view is missing. The one-argument form
 * searches the window's decor view. unbind clears the field and the listener, and a second call
 * throws IllegalStateException.
 */
package com.zalravio.info.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class BasePublishActivity_ViewBinding implements Unbinder {
  private BasePublishActivity target;

  private View view7f0b00ac;

  @UiThread
  public BasePublishActivity_ViewBinding(BasePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePublishActivity_ViewBinding(final BasePublishActivity target, View source) {
    this.target = target;

    View view;
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view7f0b00ac = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after the first, so one
    // tap on back calls onBackClick once.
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
    BasePublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImage = null;

    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
  }
}
