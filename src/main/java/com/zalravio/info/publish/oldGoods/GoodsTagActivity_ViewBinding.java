/*
 * Connects GoodsTagActivity to its layout. The constructor finds the tag RecyclerView and the
 * three EditTexts by id and stores them in the activity. It then attaches debounced click
 * listeners that call onBackClick for the back button and onCompleteClick for the complete button.
 * Each clickable view is kept in its own field so unbind can remove its listener. unbind clears
 * the activity's view fields and both listeners, and throws IllegalStateException if called again
 * after target was cleared.
 */
package com.zalravio.info.publish.oldGoods;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class GoodsTagActivity_ViewBinding implements Unbinder {
  private GoodsTagActivity target;

  private View view2131427500;

  private View view2131427404;

  @UiThread
  public GoodsTagActivity_ViewBinding(GoodsTagActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTagActivity_ViewBinding(final GoodsTagActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mEdt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'mEdt1'", EditText.class);
    target.mEdt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'mEdt2'", EditText.class);
    target.mEdt3 = Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'mEdt3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view2131427500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The shared local variable is reused here, while the stored field still holds the back button
    // so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onCompleteClick'");
    view2131427404 = view;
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
    GoodsTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTag = null;
    target.mEdt1 = null;
    target.mEdt2 = null;
    target.mEdt3 = null;

    view2131427500.setOnClickListener(null);
    view2131427500 = null;
    view2131427404.setOnClickListener(null);
    view2131427404 = null;
  }
}
