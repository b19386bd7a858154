/*
 * Connects a FleaMarketActivity to its layout. The constructor looks up seven views and stores
 * them in the activity's fields. It also attaches debounced click listeners to thirteen other
 * views, and each listener forwards its click to a handler method on the activity. Every clicked
 * view is also kept in a field here, so that unbind can detach its listener later. The constructor
 * must run after the activity's views exist, and unbind may succeed only once; it clears the
 * activity's fields and all thirteen listeners.
 */
package com.zalravio.info.fleaMarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.google.android.material.appbar.AppBarLayout;

public class FleaMarketActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which uses it to detect a second call.
   */
  private FleaMarketActivity target;

  /**
   * Each of these thirteen fields holds one view that got a click listener, so unbind can remove
   * that listener; all are null after unbind.
   */
  private View view2131230788;

  private View view2131230826;

  private View view2131230936;

  private View view2131231337;

  private View view2131231338;

  private View view2131231339;

  private View view2131231340;

  private View view2131231341;

  private View view2131231342;

  private View view2131231343;

  private View view2131231336;

  private View view2131231490;

  private View view2131230840;

  @UiThread
  public FleaMarketActivity_ViewBinding(FleaMarketActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FleaMarketActivity_ViewBinding(final FleaMarketActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing or the view has the wrong type, so a layout change breaks binding immediately
    // instead of leaving a null field.
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvType'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    target.mSpinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_select_sort, "field 'mSpinnerSort'", AppCompatSpinner.class);
    target.mRvBuying = Utils.findRequiredViewAsType(source, R.id.rv_buying, "field 'mRvBuying'", RecyclerView.class);
    target.mRvOldGoods = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvOldGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view2131230936 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap cannot run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_search, "method 'onSearchClick'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    // The view with id btn_more opens the beg-buy handler; the handler name and view id differ, so
    // renaming either needs care.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onBegBuyClick'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBegBuyClick();
      }
    });
    // The four category items share onClassItemClick, and each passes itself cast to TextView so
    // the handler can tell which one was tapped; castParam throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_item_book, "method 'onClassItemClick'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassItemClick(Utils.castParam(v, "doClick", 0, "onClassItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_device, "method 'onClassItemClick'");
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassItemClick(Utils.castParam(v, "doClick", 0, "onClassItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_sport, "method 'onClassItemClick'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassItemClick(Utils.castParam(v, "doClick", 0, "onClassItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_learn, "method 'onClassItemClick'");
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClassItemClick(Utils.castParam(v, "doClick", 0, "onClassItemClick", 0, TextView.class));
      }
    });
    // The four tag items share onTagItemClick in the same way, each passing itself as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_item_excellent, "method 'onTagItemClick'");
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagItemClick(Utils.castParam(v, "doClick", 0, "onTagItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_bedroom, "method 'onTagItemClick'");
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagItemClick(Utils.castParam(v, "doClick", 0, "onTagItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_graduation, "method 'onTagItemClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagItemClick(Utils.castParam(v, "doClick", 0, "onTagItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_free, "method 'onTagItemClick'");
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagItemClick(Utils.castParam(v, "doClick", 0, "onTagItemClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onTypeClick'");
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClick();
      }
    });
    // onPublishClick receives the clicked view as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.imgBtn_publish, "method 'onPublishClick'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the activity is no longer referenced from this binder
    // even if a later step throws.
    this.target = null;

    // Nulling the activity's fields stops it from using views after unbinding.
    target.mImgAD = null;
    target.mTvType = null;
    target.mAppbarLayout = null;
    target.mSpinnerArea = null;
    target.mSpinnerSort = null;
    target.mRvBuying = null;
    target.mRvOldGoods = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target, so the views no longer keep the activity reachable.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
