/*
 * Connects HouseActivity to its layout: the constructor looks up four required views into the
 * activity's fields and gives seven clickable views debounced listeners that forward to the
 * activity's click methods. A reference to each clickable view is kept so that unbind can detach
 * its listener. unbind clears the activity's fields and listeners and nulls target first, so a
 * second unbind fails instead of running again.
 */
package com.zalravio.info.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.google.android.material.appbar.AppBarLayout;

public class HouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning it has already run.
   */
  private HouseActivity target;

  /**
   * These clickable views are held only so that unbind can remove their listeners.
   */
  private View imgBtnBackView;
  private View tvSearchView;
  private View imgBtnPublishView;
  private View tvItemCompleteView;
  private View tvItemSingleView;
  private View tvItemShortView;
  private View tvItemBegView;

  @UiThread
  public HouseActivity_ViewBinding(HouseActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseActivity_ViewBinding(final HouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mRvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'mRvFeature'", RecyclerView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBackView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_publish, "method 'onPublishClick'");
    imgBtnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onPublishClick uses it as the popup anchor.
        target.onPublishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_complete, "method 'onRentHouseClick'");
    tvItemCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into a TextView for onRentHouseClick, failing with an
        // error that names both methods if it is not one.
        target.onRentHouseClick(Utils.castParam(p0, "doClick", 0, "onRentHouseClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_single, "method 'onRentHouseClick'");
    tvItemSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentHouseClick(Utils.castParam(p0, "doClick", 0, "onRentHouseClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_short, "method 'onRentHouseClick'");
    tvItemShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentHouseClick(Utils.castParam(p0, "doClick", 0, "onRentHouseClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_beg, "method 'onBegHouseClick'");
    tvItemBegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBegHouseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseActivity target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.mAppbarLayout = null;
    target.mImgAD = null;
    target.mRvFeature = null;
    target.mRvInfo = null;

    // Removing each listener drops the view's link to the listener, which holds the activity; the
    // view field is nulled after.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgBtnPublishView.setOnClickListener(null);
    imgBtnPublishView = null;
    tvItemCompleteView.setOnClickListener(null);
    tvItemCompleteView = null;
    tvItemSingleView.setOnClickListener(null);
    tvItemSingleView = null;
    tvItemShortView.setOnClickListener(null);
    tvItemShortView = null;
    tvItemBegView.setOnClickListener(null);
    tvItemBegView = null;
  }
}
