/*
 * Binds TeamListFragment's six view fields from an inflated root view by id, and clears them
 * again. The constructor fills each field with Utils.findRequiredViewAsType. unbind sets them to
 * null and can succeed only once per binding.
 */
package com.zalravio.info.team;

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

public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  @UiThread
  public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type; the quoted field name appears in the failure
    // message when it is missing.
    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    target.mSpinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_select_sort, "field 'mSpinnerSort'", AppCompatSpinner.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_team_title, "field 'layTitle'", LinearLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after unbinding.
    target.mSpinnerArea = null;
    target.mSpinnerSort = null;
    target.mRvInfo = null;
    target.layTitle = null;
    target.layoutRefresh = null;
    target.layContainer = null;
  }
}
