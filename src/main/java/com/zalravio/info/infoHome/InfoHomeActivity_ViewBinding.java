/*
 * Binds InfoHomeActivity's annotated fields and handlers to views in its layout, and reverses that
 * in unbind. The constructor finds each required view by id under the source view (the window's
 * decor view by default) and assigns the eight view fields. It then attaches listeners that
 * forward to onSearchClick, onCheckChanged, onBackClick and onPublishClick. Every view given a
 * listener is also kept in a field of this class so unbind can detach it.
 */
package com.zalravio.info.infoHome;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

public class InfoHomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds it null and throws.
   */
  private InfoHomeActivity target;

  /**
   * Each view that received a listener is kept here so unbind can remove that listener.
   */
  private View view7f0a009d;

  private View view7f0a009e;

  private View view7f0a0268;

  private View view7f0a01f9;

  private View view7f0a01fb;

  @UiThread
  public InfoHomeActivity_ViewBinding(InfoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoHomeActivity_ViewBinding(final InfoHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method involved. findRequiredView uses it in the
    // error it throws when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onSearchClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f0a0268 = view;
    // Click listeners use DebouncingOnClickListener, which ignores rapid repeated clicks. The
    // checked-change listeners below get no such guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mFilterLayout'", LinearLayout.class);
    target.mFindTab = Utils.findRequiredViewAsType(source, R.id.layout_find_tab, "field 'mFindTab'", RadioGroup.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    // Both radio buttons forward to the same onCheckChanged with the button and its new state. The
    // cast assumes the view is a CompoundButton.
    view = Utils.findRequiredView(source, R.id.radio_find, "method 'onCheckChanged'");
    view7f0a009d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_recruit, "method 'onCheckChanged'");
    view7f0a009e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_publish, "method 'onPublishClick'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoHomeActivity target = this.target;
    // The target is cleared first, then its view fields, then each stored view's listener. After
    // this the activity gets no further callbacks from these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mTvTitle = null;
    target.mAppBarLayout = null;
    target.mImgAD = null;
    target.mFilterLayout = null;
    target.mFindTab = null;
    target.mRvInfo = null;
    target.mSpinnerArea = null;

    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    ((CompoundButton) view7f0a009d).setOnCheckedChangeListener(null);
    view7f0a009d = null;
    ((CompoundButton) view7f0a009e).setOnCheckedChangeListener(null);
    view7f0a009e = null;
    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
  }
}
