/*
 * Extends the base publish bindings with the two picker rows of PublishOldGoodsActivity. The
 * constructor first runs the parent binding on the same root. It then attaches debounced click
 * listeners to the classify and tag text views, which call onClassifyClick and onTagClick. unbind
 * throws IllegalStateException if the bindings were already cleared, removes both listeners, and
 * then calls the parent's unbind to release its bindings.
 */
package com.zalravio.info.publish.oldGoods;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishOldGoodsActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  private PublishOldGoodsActivity target;

  private View view2131427730;

  private View view2131427799;

  @UiThread
  public PublishOldGoodsActivity_ViewBinding(PublishOldGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOldGoodsActivity_ViewBinding(final PublishOldGoodsActivity target, View source) {
    // The parent binding runs first, so the base class's views are bound before these listeners
    // are attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
    view2131427730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "method 'onTagClick'");
    view2131427799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishOldGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131427799.setOnClickListener(null);
    view2131427799 = null;

    // Runs last, after this class's own listeners have been cleared.
    super.unbind();
  }
}
