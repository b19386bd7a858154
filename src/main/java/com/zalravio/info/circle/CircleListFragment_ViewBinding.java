/*
 * Connects a CircleListFragment to the views of its inflated layout through Butter Knife's
 * Unbinder contract. The constructor looks up seven views by id and stores them in the fragment's
 * fields, and unbind later nulls those same fields, so unbind may run only once per binding.
 */
package com.zalravio.info.circle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  /**
   * Each lookup throws if source lacks the id or the view has another type, so a layout that drops
   * one of these ids fails here rather than leaving a null field.
   */
  @UiThread
  public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
    this.target = target;

    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_select_type, "field 'mSpinnerType'", AppCompatSpinner.class);
    target.divider_2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider_2'");
    target.mSpinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_select_sort, "field 'mSpinnerSort'", AppCompatSpinner.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layTitle'", LinearLayout.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvInfo'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListFragment target = this.target;
    // A second unbind reaches this check because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerArea = null;
    target.mSpinnerType = null;
    target.divider_2 = null;
    target.mSpinnerSort = null;
    target.layTitle = null;
    target.mRvInfo = null;
    target.layoutRefresh = null;
  }
}
