/*
 * Resolves the nine TextViews of the house view, assigns each to the matching field of a
 * RentHouseDetailHolder, and clears all nine in unbind. Every id must be present in the view as a
 * TextView. unbind may run once per binding, because it nulls the stored target before touching
 * the fields.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class RentHouseDetailHolder_ViewBinding implements Unbinder {
  private RentHouseDetailHolder target;

  @UiThread
  public RentHouseDetailHolder_ViewBinding(RentHouseDetailHolder target, View source) {
    this.target = target;

    // The lookups run in sequence, so the first missing id throws and the fields after it stay
    // unset.
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mTvConfigure = Utils.findRequiredViewAsType(source, R.id.tv_configure, "field 'mTvConfigure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local lets the stored reference be dropped first while the fields
    // can still be reached for clearing.
    RentHouseDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCondition = null;
    target.mTvPrice = null;
    target.mTvFloor = null;
    target.mTvType = null;
    target.mTvArea = null;
    target.mTvPayWay = null;
    target.mTvLocation = null;
    target.mTvFeature = null;
    target.mTvConfigure = null;
  }
}
