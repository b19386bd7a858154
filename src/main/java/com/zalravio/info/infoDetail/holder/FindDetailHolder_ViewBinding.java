/*
 * Connects a FindDetailHolder to its view: the constructor looks up the reward TextView and stores
 * it in the holder, and unbind clears that reference. unbind may run only once; a second call
 * throws.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class FindDetailHolder_ViewBinding implements Unbinder {
  private FindDetailHolder target;

  @UiThread
  public FindDetailHolder_ViewBinding(FindDetailHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if tv_reward is absent from source or is not a
    // TextView.
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReward = null;
  }
}
