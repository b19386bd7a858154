/*
 * Connects SearchInfoActivity's spinner, search box, tab strip and pager fields to the views in
 * its layout, and wires two callbacks. Editor actions on the search box call onEditActionClick,
 * and clicks on the cancel button call onCancelClick. Each lookup fails with an error naming the
 * field or method if the id is missing. unbind clears the fields and both listeners, and a second
 * call throws.
 */
package com.zalravio.info.searchInfo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.google.android.material.tabs.TabLayout;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  private View view7f0b008e;

  private View view7f0b004a;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    // Uses the window's decor view as the root for lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'mEdtKey' and method 'onEditActionClick'");
    target.mEdtKey = Utils.castView(view, R.id.edt_search, "field 'mEdtKey'", EditText.class);
    view7f0b008e = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditActionClick();
      }
    });
    target.mTabClass = Utils.findRequiredViewAsType(source, R.id.tab_class, "field 'mTabClass'", TabLayout.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", ViewPager.class);
    // The cancel button has no field. It is looked up only to attach the click handler, and it is
    // kept in view7f0b004a so unbind can detach that handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view7f0b004a = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
    // call onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerArea = null;
    target.mEdtKey = null;
    target.mTabClass = null;
    target.mPagerContainer = null;

    ((TextView) view7f0b008e).setOnEditorActionListener(null);
    view7f0b008e = null;
    view7f0b004a.setOnClickListener(null);
    view7f0b004a = null;
  }
}
