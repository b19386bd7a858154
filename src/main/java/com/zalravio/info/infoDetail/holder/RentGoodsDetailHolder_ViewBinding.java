/*
 * Binds the price and location TextViews of the rental-goods view onto a RentGoodsDetailHolder and
 * nulls them again in unbind. After unbind the target is null, so any further unbind throws
 * IllegalStateException.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class RentGoodsDetailHolder_ViewBinding implements Unbinder {
  private RentGoodsDetailHolder target;

  @UiThread
  public RentGoodsDetailHolder_ViewBinding(RentGoodsDetailHolder target, View source) {
    this.target = target;

    // A missing or mistyped tv_price or tv_location makes construction throw instead of leaving
    // the field null.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentGoodsDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvLocation = null;
  }
}
