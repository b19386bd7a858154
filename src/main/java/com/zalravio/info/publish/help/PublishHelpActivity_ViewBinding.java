/*
 * Links the classify view of PublishHelpActivity to onClassifyClick on top of the base bindings,
 * and removes that link again on unbind.
 */
package com.zalravio.info.publish.help;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishHelpActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  private PublishHelpActivity target;

  private View tvClassify;

  @UiThread
  public PublishHelpActivity_ViewBinding(PublishHelpActivity target) {
    // With no root given, views are searched from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishHelpActivity_ViewBinding(final PublishHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the handler, when the layout has no tv_classify view.
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
    tvClassify = view;
    // The debouncing listener ignores rapid repeat clicks, so the picker opens once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassifyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here, before any reference is cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvClassify.setOnClickListener(null);
    tvClassify = null;

    super.unbind();
  }
}
