/*
 * Looks up the six text views of a help entry inside source, stores them on the holder's fields,
 * and clears them again in unbind. Every lookup is required, so a layout missing any of these ids
 * fails during construction, and HelpViewHolder's constructor catches that failure. unbind works
 * only once: target is nulled before the fields, so a second call throws.
 */
package com.zalravio.personal.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class HomeAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HelpViewHolder target;

  @UiThread
  public HomeAdapter$HelpViewHolder_ViewBinding(HomeAdapter.HelpViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with this id. The quoted field name
    // only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_price_flag, "field 'tvFlag'", TextView.class);
    target.tvDateAndUser = Utils.findRequiredViewAsType(source, R.id.tv_date_and_user, "field 'tvDateAndUser'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvComment = null;
    target.tvReward = null;
    target.tvFlag = null;
    target.tvDateAndUser = null;
    target.tvLocation = null;
  }
}
