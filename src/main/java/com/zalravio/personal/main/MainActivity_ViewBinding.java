package com.zalravio.personal.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View layoutNotificationView;

  private View layoutSystemMessageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioTab = Utils.findRequiredViewAsType(source, R.id.radio_tab, "field 'mRadioTab'", RadioGroup.class);
    target.mTvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'mTvNotificationCount'", TextView.class);
    target.mTvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'mTvSystemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onNotificationClick'");
    layoutNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_message, "method 'onSystemMessageClick'");
    layoutSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioTab = null;
    target.mTvNotificationCount = null;
    target.mTvSystemCount = null;

    layoutNotificationView.setOnClickListener(null);
    layoutNotificationView = null;
    layoutSystemMessageView.setOnClickListener(null);
    layoutSystemMessageView = null;
  }
}
