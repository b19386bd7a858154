/*
 * Connects the category and area text views of the team publish screen to the activity's click
 * handlers, after the base class binds its own views. unbind removes both listeners and drops the
 * view and target references, then lets the base class release its part.
 */
package com.zalravio.info.publish.team;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishTeamInfoActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  private PublishTeamInfoActivity target;

  private View view7f0b0192;

  private View view7f0b01bc;

  @UiThread
  public PublishTeamInfoActivity_ViewBinding(PublishTeamInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTeamInfoActivity_ViewBinding(final PublishTeamInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the handler in its message.
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
    view7f0b0192 = view;
    // The debouncing listener ignores a repeat click in quick succession, so a double tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit_area, "method 'onLimitClick'");
    view7f0b01bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLimitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b0192.setOnClickListener(null);
    view7f0b0192 = null;
    view7f0b01bc.setOnClickListener(null);
    view7f0b01bc = null;

    // This class's views are released before the base class's.
    super.unbind();
  }
}
