/*
 * Connects MyPublishActivity to its views: it looks up the filter bar and the recycler into the
 * activity's fields and wires the back button to onBackClick through a debounced click listener,
 * and unbind undoes all of this.
 */
package com.zalravio.info.myPublish;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  private View view27c9;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mFilterLayout'", LinearLayout.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view27c9 = view;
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
    MyPublishActivity target = this.target;
    // A second unbind fails at once, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterLayout = null;
    target.mRvInfo = null;

    // The listener is removed because it captures the activity through target.
    view27c9.setOnClickListener(null);
    view27c9 = null;
  }
}
