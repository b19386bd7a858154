/*
 * Binds PublishSuccessActivity's two back views, imgBtn_back and btn_back, to onBackClick through
 * debouncing click listeners, and fails if either is missing from the layout. The one-argument
 * constructor searches the window's decor view. unbind clears both listeners and references. A
 * second call throws IllegalStateException because target is already null.
 */
package com.zalravio.info.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  private View view7f0b00ac;

  private View view7f0b0049;

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // This view routes to the same method as imgBtn_back, so either one closes the screen.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f0b0049 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops later clicks from calling onBackClick on a finished screen.
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
    view7f0b0049.setOnClickListener(null);
    view7f0b0049 = null;
  }
}
