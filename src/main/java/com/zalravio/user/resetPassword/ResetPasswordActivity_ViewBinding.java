/*
 * Looks up ResetPasswordActivity's three EditTexts and send-captcha button, and wires
 * send-captcha, back and submit through debouncing click listeners. It keeps each clicked view so
 * unbind can remove its listener. The send-captcha view is both a bound field and a click target.
 * Binding throws if a required view is missing or of the wrong type; unbind clears fields and
 * listeners and throws if called twice.
 */
package com.zalravio.user.resetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

/**
 * Binds ResetPasswordActivity's four fields and three click handlers. unbind() clears them.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View btnSendCaptcha;

  private View imgBtnBack;

  private View btnSubmit;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the source, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'mEdtCaptcha'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // Found once and used twice: castView checks it is a Button for mBtnSendCaptcha, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and method 'onSendCaptchaClick'");
    target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'", Button.class);
    btnSendCaptcha = view;
    // Debounced, so a double tap sends at most one captcha request per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCaptchaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    imgBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a second unbind throws at the check above.
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtCaptcha = null;
    target.mEdtPassword = null;
    target.mBtnSendCaptcha = null;

    // Listeners are detached so the views no longer reference the activity.
    btnSendCaptcha.setOnClickListener(null);
    btnSendCaptcha = null;
    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
