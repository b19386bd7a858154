/*
 * Connects HouseFeatureActivity to its layout by finding the feature RecyclerView and the back and
 * complete buttons under the given root view. It stores the list in the activity's field and sends
 * debounced button clicks to onBackClick and onCompleteClick. unbind undoes this and may run only
 * once.
 */
package com.zalravio.info.publish.rentHouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class HouseFeatureActivity_ViewBinding implements Unbinder {
  private HouseFeatureActivity target;

  private View mImgBtnBackView;

  private View mBtnCompleteView;

  @UiThread
  public HouseFeatureActivity_ViewBinding(HouseFeatureActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseFeatureActivity_ViewBinding(final HouseFeatureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView, and the message names the
    // field.
    target.mRvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'mRvFeature'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    mImgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onCompleteClick'");
    mBtnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFeatureActivity target = this.target;
    // target acts as the bound flag: it is nulled first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFeature = null;

    // Removing the listeners means the buttons no longer keep the anonymous listeners, which
    // reference the activity.
    mImgBtnBackView.setOnClickListener(null);
    mImgBtnBackView = null;
    mBtnCompleteView.setOnClickListener(null);
    mBtnCompleteView = null;
  }
}
