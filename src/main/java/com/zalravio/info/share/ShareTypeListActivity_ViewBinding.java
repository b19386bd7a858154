/*
 * Connects ShareTypeListActivity to its views: the constructor stores the title view in tvTitle
 * and sends back-button clicks through a debouncing listener to onBackClick. unbind undoes both
 * and may run only once.
 */
package com.zalravio.info.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class ShareTypeListActivity_ViewBinding implements Unbinder {
  private ShareTypeListActivity target;

  private View view7f0b00ac;

  @UiThread
  public ShareTypeListActivity_ViewBinding(ShareTypeListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTypeListActivity_ViewBinding(final ShareTypeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not a TextView, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    // Kept only so unbind can detach the listener.
    view7f0b00ac = view;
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
    ShareTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
  }
}
