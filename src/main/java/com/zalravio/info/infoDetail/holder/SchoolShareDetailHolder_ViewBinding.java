/*
 * Binds the three text views of a SchoolShareDetailHolder from a root view and clears them on
 * unbind; unbind works once, and a second call throws IllegalStateException.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SchoolShareDetailHolder_ViewBinding implements Unbinder {
  private SchoolShareDetailHolder target;

  @UiThread
  public SchoolShareDetailHolder_ViewBinding(SchoolShareDetailHolder target, View source) {
    this.target = target;

    // If tv_content, tv_title or tv_time is missing, or the view is not a TextView, construction
    // throws with the field name in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolShareDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
