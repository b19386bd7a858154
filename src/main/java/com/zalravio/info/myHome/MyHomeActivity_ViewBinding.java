/*
 * Connects MyHomeActivity's back button. The constructor looks up imgBtn_back and fails if it is
 * missing. It then adds a debounced listener that calls onBackClick. The view is kept so that
 * unbind can remove the listener, and unbind may run only once.
 */
package com.zalravio.info.myHome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class MyHomeActivity_ViewBinding implements Unbinder {
  private MyHomeActivity target;

  private View view2131427500;

  @UiThread
  public MyHomeActivity_ViewBinding(MyHomeActivity target) {
    // Searches for the views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeActivity_ViewBinding(final MyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no imgBtn_back. The quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view2131427500 = view;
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
    MyHomeActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Removing the listener stops it from holding the activity after unbind.
    view2131427500.setOnClickListener(null);
    view2131427500 = null;
  }
}
