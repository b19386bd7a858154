/*
 * Connects InfoDetailFragment's annotated view fields and its user-area click handler to views
 * found under a source view, and clears them again on unbind. The constructor fills every field
 * before the fragment reads them. unbind nulls them and detaches the listener, and can succeed
 * only once.
 */
package com.zalravio.info.infoDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.widget.ViewPagerIndicator;
import com.zalravio.info.R;

public class InfoDetailFragment_ViewBinding implements Unbinder {
  private InfoDetailFragment target;

  private View layoutUserView;

  @UiThread
  public InfoDetailFragment_ViewBinding(final InfoDetailFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id.
    target.mPagerImage = Utils.findOptionalViewAsType(source, R.id.pager_image, "field 'mPagerImage'", ViewPager.class);
    target.mIndicatorImage = Utils.findOptionalViewAsType(source, R.id.indicator_image, "field 'mIndicatorImage'", ViewPagerIndicator.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    // Required lookups throw when the id is missing, naming the field in the message.
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvPublishTime'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    // The user area is kept in a field so that unbind can detach its listener later. The
    // debouncing listener drops clicks that follow too quickly after the previous one before it
    // calls onUserClick.
    layoutUserView = Utils.findRequiredView(source, R.id.layout_user, "method 'onUserClick'");
    layoutUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailFragment target = this.target;
    // Nulling target first makes any second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerImage = null;
    target.mIndicatorImage = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvPublishTime = null;
    target.mImgHead = null;
    target.mTvNick = null;
    target.mTvSchool = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after unbind.
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
  }
}
