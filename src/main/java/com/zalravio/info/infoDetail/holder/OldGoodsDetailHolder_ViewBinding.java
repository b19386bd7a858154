/*
 * Wires the classify, price and location TextViews of the goods view into an OldGoodsDetailHolder
 * and releases them in unbind. The source view must contain all three ids. unbind clears the
 * target before the fields, so a second call throws.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class OldGoodsDetailHolder_ViewBinding implements Unbinder {
  private OldGoodsDetailHolder target;

  @UiThread
  public OldGoodsDetailHolder_ViewBinding(OldGoodsDetailHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if its id is missing or is not a
    // TextView.
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldGoodsDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassify = null;
    target.mTvPrice = null;
    target.mTvLocation = null;
  }
}
