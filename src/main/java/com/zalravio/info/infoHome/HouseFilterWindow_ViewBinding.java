/*
 * Finds the RecyclerView with id rv_filter in a root view and stores it in a HouseFilterWindow,
 * then nulls it on unbind. A second unbind throws IllegalStateException because target is cleared
 * first.
 */
package com.zalravio.info.infoHome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class HouseFilterWindow_ViewBinding implements Unbinder {
  private HouseFilterWindow target;

  @UiThread
  public HouseFilterWindow_ViewBinding(HouseFilterWindow target, View source) {
    this.target = target;

    // Throws an exception naming mRvFilter if source lacks the id or the view is not a
    // RecyclerView.
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFilterWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFilter = null;
  }
}
