/*
 * Attaches TeamActivity to views found under a root: four fields bound by lookup alone, two image
 * views that are both fields and click targets, and four views that only receive click handlers.
 * Each clicked view is held in a field here so unbind can remove its listener. unbind also nulls
 * the activity's fields and throws if called a second time.
 */
package com.zalravio.info.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.google.android.material.appbar.AppBarLayout;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  private View view7f0b00ca;

  private View view7f0b00cc;

  private View view7f0b00ac;

  private View view7f0b01d1;

  private View view7f0b00b2;

  private View view7f0b00c8;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has the wrong type.
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.flayContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'flayContainer'", FrameLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    // The view is found once and then cast, because the same view fills ivRiding and receives
    // onIvRidingClicked.
    view = Utils.findRequiredView(source, R.id.iv_riding, "field 'ivRiding' and method 'onIvRidingClicked'");
    target.ivRiding = Utils.castView(view, R.id.iv_riding, "field 'ivRiding'", ImageView.class);
    view7f0b00ca = view;
    // A debouncing listener ignores a further click that arrives before the main thread runs the
    // reset posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRidingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "field 'ivShopping' and method 'onIvShoppingClicked'");
    target.ivShopping = Utils.castView(view, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    view7f0b00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShoppingClicked();
      }
    });
    // The back, search, publish and learning views have handlers but no field in TeamActivity.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
    view7f0b01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_publish, "method 'onPublishClick'");
    view7f0b00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the publish handler takes the clicked view as its argument.
        target.onPublishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_learning, "method 'onIvLearningClicked'");
    view7f0b00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLearningClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // The activity's view fields are nulled so it holds no views after unbind.
    target.mImgAD = null;
    target.mAppbarLayout = null;
    target.flayContainer = null;
    target.rvType = null;
    target.ivRiding = null;
    target.ivShopping = null;

    // Removing each listener drops that anonymous listener's reference to the activity.
    view7f0b00ca.setOnClickListener(null);
    view7f0b00ca = null;
    view7f0b00cc.setOnClickListener(null);
    view7f0b00cc = null;
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
    view7f0b01d1.setOnClickListener(null);
    view7f0b01d1 = null;
    view7f0b00b2.setOnClickListener(null);
    view7f0b00b2 = null;
    view7f0b00c8.setOnClickListener(null);
    view7f0b00c8 = null;
  }
}
