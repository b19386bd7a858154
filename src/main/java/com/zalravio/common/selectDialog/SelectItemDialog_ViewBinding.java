/*
 * Holds the view lookups for SelectItemDialog: the constructor, run by ButterKnife.bind, fills
 * mRvSelect and mBtnCancel from the inflated layout, and unbind clears them.
 */
package com.zalravio.common.selectDialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.common.R;

public class SelectItemDialog_ViewBinding implements Unbinder {
  private SelectItemDialog target;

  @UiThread
  public SelectItemDialog_ViewBinding(SelectItemDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or has another view type, naming the field in the message.
    target.mRvSelect = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvSelect'", RecyclerView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.mRvSelect = null;
    target.mBtnCancel = null;
  }
}
