/*
 * Connects RentActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view and assigns the four widget fields directly on the
 * activity. It then installs a debouncing click listener on each of twelve clickable views, and
 * each listener forwards to the matching activity method. The clickable views are kept in fields
 * of their own so that unbind can later remove each listener. Calls must pair up: one constructor,
 * then at most one unbind, after which the binding holds no reference to the activity.
 */
package com.zalravio.info.rent;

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

public class RentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats that null as the sign that the bindings are already gone.
   */
  private RentActivity target;

  /**
   * Each of these view fields exists only so that unbind can detach the listener installed on it.
   */
  private View imgBtnBackView;

  private View tvSearchView;

  private View imgBtnPublishView;

  private View btnMoreView;

  private View tvItemHouseView;

  private View tvItemBookView;

  private View tvItemTrafficView;

  private View tvItemClothesView;

  private View tvItemDeviceView;

  private View tvItemNetworkView;

  private View tvItemSportView;

  private View tvItemOtherView;

  @UiThread
  public RentActivity_ViewBinding(RentActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mRvBeg = Utils.findRequiredViewAsType(source, R.id.rv_beg_rent, "field 'mRvBeg'", RecyclerView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    // A single local is reused for each clickable view, so it is copied to its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBackView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a fast
    // double tap calls onBackClick once.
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
        // Unlike the other handlers, this one forwards the clicked view p0, because onPublishClick
        // uses it as the popup anchor.
        target.onPublishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onBegRentClick'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBegRentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_house, "method 'onHouseClick'");
    tvItemHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_book, "method 'onRentGoodsClick'");
    tvItemBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and throws, naming both methods, if the
        // view is another type; onRentGoodsClick then reads the view's text.
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    // The remaining six category views repeat the book view's wiring, and all of them land in the
    // same onRentGoodsClick.
    view = Utils.findRequiredView(source, R.id.tv_item_traffic, "method 'onRentGoodsClick'");
    tvItemTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_clothes, "method 'onRentGoodsClick'");
    tvItemClothesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_device, "method 'onRentGoodsClick'");
    tvItemDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_network, "method 'onRentGoodsClick'");
    tvItemNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_sport, "method 'onRentGoodsClick'");
    tvItemSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_other, "method 'onRentGoodsClick'");
    tvItemOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentGoodsClick(Utils.castParam(p0, "doClick", 0, "onRentGoodsClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentActivity target = this.target;
    // A second unbind fails this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the four bound widgets.
    target.mAppBarLayout = null;
    target.mImgAD = null;
    target.mRvBeg = null;
    target.mRvInfo = null;

    // Each listener is removed before its field is cleared, because the anonymous listener holds
    // the target activity captured at bind time.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgBtnPublishView.setOnClickListener(null);
    imgBtnPublishView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    tvItemHouseView.setOnClickListener(null);
    tvItemHouseView = null;
    tvItemBookView.setOnClickListener(null);
    tvItemBookView = null;
    tvItemTrafficView.setOnClickListener(null);
    tvItemTrafficView = null;
    tvItemClothesView.setOnClickListener(null);
    tvItemClothesView = null;
    tvItemDeviceView.setOnClickListener(null);
    tvItemDeviceView = null;
    tvItemNetworkView.setOnClickListener(null);
    tvItemNetworkView = null;
    tvItemSportView.setOnClickListener(null);
    tvItemSportView = null;
    tvItemOtherView.setOnClickListener(null);
    tvItemOtherView = null;
  }
}
