/*
 * Binds the title TextView of TeamTypeListActivity and wires its back button to onBackClick.
 * unbind undoes both and can succeed only once.
 */
package com.zalravio.info.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class TeamTypeListActivity_ViewBinding implements Unbinder {
  private TeamTypeListActivity target;

  private View imgBtnBackView;

  @UiThread
  public TeamTypeListActivity_ViewBinding(TeamTypeListActivity target) {
    // Uses the window's decor view as the root for finding the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTypeListActivity_ViewBinding(final TeamTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap runs onBackClick once.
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
    TeamTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener releases its reference to the activity.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
  }
}
