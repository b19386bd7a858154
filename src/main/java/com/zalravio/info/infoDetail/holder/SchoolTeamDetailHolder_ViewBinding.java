/*
 * Looks up four text views of a SchoolTeamDetailHolder in a root view, stores them in its fields
 * and clears them on unbind.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SchoolTeamDetailHolder_ViewBinding implements Unbinder {
  private SchoolTeamDetailHolder target;

  @UiThread
  public SchoolTeamDetailHolder_ViewBinding(SchoolTeamDetailHolder target, View source) {
    this.target = target;

    // If tv_content, tv_title, tv_limit or tv_time is missing from source, or is not a TextView,
    // this throws with the field name in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTeamDetailHolder target = this.target;
    // Because target is nulled just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvLimit = null;
    target.mTvTime = null;
  }
}
