/*
 * Looks up the reward and price-flag TextViews in the source view, writes them into a
 * HelpDetailHolder, and later clears both. unbind nulls the stored target first, so a repeated
 * unbind hits the null check and throws IllegalStateException.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class HelpDetailHolder_ViewBinding implements Unbinder {
  private HelpDetailHolder target;

  @UiThread
  public HelpDetailHolder_ViewBinding(HelpDetailHolder target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or is not a TextView.
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_price_flag, "field 'mTvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReward = null;
    target.mTvFlag = null;
  }
}
