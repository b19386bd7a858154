/*
 * Looks up the six views a SchoolCircleDetailHolder uses inside a given root view and stores them
 * in its fields, then clears them again on unbind. The constructor must run before the holder
 * touches any of those fields, and unbind may run only once per binding.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SchoolCircleDetailHolder_ViewBinding implements Unbinder {
  private SchoolCircleDetailHolder target;

  @UiThread
  public SchoolCircleDetailHolder_ViewBinding(SchoolCircleDetailHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so the layout must contain all six ids.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCircleDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail the check above and throw.
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.rvImage = null;
    target.ivHeader = null;
  }
}
