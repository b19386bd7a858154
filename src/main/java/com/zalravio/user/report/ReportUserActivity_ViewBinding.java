/*
 * Looks up ReportUserActivity's head image, nick and school texts, other-reason EditText and check
 * GridLayout, and wires its back and report buttons through debouncing listeners. The two button
 * views are kept so unbind can detach their listeners after nulling every target field. A missing
 * or wrongly typed view makes binding throw, and so does a second unbind.
 */
package com.zalravio.user.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

/**
 * Binds ReportUserActivity's six fields and two click handlers. Back is named by its numeric id
 * (0x7f0b0075 imgBtn_back), which res/values/public.xml keeps.
 */
public class ReportUserActivity_ViewBinding implements Unbinder {
  private ReportUserActivity target;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view7f0b0075;

  private View btnReport;

  @UiThread
  public ReportUserActivity_ViewBinding(ReportUserActivity target) {
    // The decor view is the default source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportUserActivity_ViewBinding(final ReportUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvNickBlue = Utils.findRequiredViewAsType(source, R.id.tv_nick_blue, "field 'mTvNickBlue'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mEdtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'mEdtOther'", EditText.class);
    target.mLayoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'mLayoutCheck'", GridLayout.class);
    // Looked up by a literal id instead of an R field; findRequiredView throws if no view with
    // that id is in the layout.
    view = Utils.findRequiredView(source, 2131427445, "method 'onBackClick'");
    view7f0b0075 = view;
    // Debounced, so a double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onReportClick'");
    btnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvNick = null;
    target.mTvNickBlue = null;
    target.mTvSchool = null;
    target.mEdtOther = null;
    target.mLayoutCheck = null;

    // Listeners are removed so the views stop referencing the activity.
    view7f0b0075.setOnClickListener(null);
    view7f0b0075 = null;
    btnReport.setOnClickListener(null);
    btnReport = null;
  }
}
