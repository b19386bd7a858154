/*
 * Binds ShareActivity's views and click handlers from a root view and clears them again in unbind.
 * The constructor looks up each view by id and fails when a required one is missing or has another
 * type. It keeps the four clickable views in fields and attaches debouncing listeners that call
 * the activity's handlers. unbind nulls the activity's view fields and detaches those listeners.
 * The binding is single-use: unbind sets target to null, so a second call throws.
 */
package com.zalravio.info.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.widget.PollViewPager;
import com.zalravio.info.R;
import com.google.android.material.appbar.AppBarLayout;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View imgBtnBackView;
  private View tvSearchView;
  private View imgBtnPublishView;
  private View btnMoreView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or not an ImageView, so the layout and field types must match.
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mImgVp = Utils.findRequiredViewAsType(source, R.id.pager_ad, "field 'mImgVp'", PollViewPager.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.mRvBeg = Utils.findRequiredViewAsType(source, R.id.rv_beg_share, "field 'mRvBeg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBackView = view;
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
        // Passes the clicked view through so the publish popup can anchor to it.
        target.onPublishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onBegShareClick'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBegShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAD = null;
    target.mImgVp = null;
    target.mAppbarLayout = null;
    target.rvType = null;
    target.mRvBeg = null;

    // Clearing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgBtnPublishView.setOnClickListener(null);
    imgBtnPublishView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
