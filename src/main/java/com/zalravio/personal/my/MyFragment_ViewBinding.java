/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns the fragment's five view fields and attaches debouncing click listeners that
 * call the fragment's @OnClick handlers. It keeps the nine clickable views so that unbind can
 * later detach their listeners. unbind clears everything once; calling it a second time throws,
 * because target is then null.
 */
package com.zalravio.personal.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is also what marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners and release them.
   */
  private View btnLoginView;
  private View imgBtnEditView;
  private View tvPublishView;
  private View tvHomeView;
  private View tvCollectView;
  private View tvSettingView;
  private View tvFeedbackView;
  private View tvContactUsView;
  private View tvApplyTeamView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // btn_login is both a field and a click target, so it is found once and then cast. The
    // description string names both and appears in the error raised when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLoginClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap opens the login page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // These views are only fields with no listener, so no separate reference to them is kept for
    // unbind.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    // The info panel is used only for its visibility, so it is found as a plain View without a
    // type cast.
    target.mLayoutInfo = Utils.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo'");
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // The edit button has a handler but no field on the fragment, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.imgBtn_edit, "method 'onEditInfoClick'");
    imgBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onMyPublishClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onMyHomeClick'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onMyCollectClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCollectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSettingClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onFeedbackClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onContactClick'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_team, "method 'onApplyTeamClick'");
    tvApplyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyTeamClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled so its view fields can still be
    // cleared. The null check makes a repeated unbind fail fast.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to the views of this layout.
    target.mBtnLogin = null;
    target.mImgHead = null;
    target.mLayoutInfo = null;
    target.mTvNick = null;
    target.mTvSign = null;

    // Each listener is removed before its view reference is dropped, in the same order they were
    // attached.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgBtnEditView.setOnClickListener(null);
    imgBtnEditView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvApplyTeamView.setOnClickListener(null);
    tvApplyTeamView = null;
  }
}
