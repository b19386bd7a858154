/*
 * Connects GoodsClassifyActivity to its layout. The constructor looks up both RecyclerViews by id,
 * stores them in the activity, and attaches a debounced click listener to the back button that
 * calls onBackClick. unbind reverses this by clearing the activity's view fields and the listener.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.zalravio.info.publish.oldGoods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  private View view2131427500;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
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
    GoodsClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;

    view2131427500.setOnClickListener(null);
    view2131427500 = null;
  }
}
