/*
 * Looks up five TextViews (gender, expected time, reward, start address and end address) in the
 * runner view and stores them in a RunnerDetailHolder; unbind sets them back to null. The binding
 * keeps the holder until unbind. A second unbind throws IllegalStateException because the target
 * is already null.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class RunnerDetailHolder_ViewBinding implements Unbinder {
  private RunnerDetailHolder target;

  @UiThread
  public RunnerDetailHolder_ViewBinding(RunnerDetailHolder target, View source) {
    this.target = target;

    // Each lookup requires its id to exist in source as a TextView, and otherwise throws with the
    // named field in the message.
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'mTvExpectTime'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'mTvStartAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunnerDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views it was bound to.
    target.mTvGender = null;
    target.mTvExpectTime = null;
    target.mTvReward = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;
  }
}
