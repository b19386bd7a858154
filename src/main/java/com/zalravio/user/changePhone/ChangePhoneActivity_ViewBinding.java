/*
 * Wires ChangePhoneActivity's views and click handlers to the layout and releases them again. The
 * constructor looks up every view by id. It assigns the annotated fields on the activity and keeps
 * its own references to the four clickable views so that unbind can detach their listeners. unbind
 * clears the activity's fields first, then removes each listener.
 */
package com.zalravio.user.changePhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ChangePhoneActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners, including
   * those of the back and submit buttons, which the activity does not hold as fields.
   */
  private View btnSendCaptcha;

  private View btnSendNewCaptcha;

  private View imgBtnBack;

  private View btnSubmit;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view has a different type.
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
    target.mEdtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'mEdtCaptcha'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // The send-captcha button is both a field and a click target, so it is found once and then
    // cast, and both uses share one View reference.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and method 'onSendCaptchaClick'");
    target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'", Button.class);
    btnSendCaptcha = view;
    // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap from sending
    // two captcha requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCaptchaClick();
      }
    });
    target.mEdtNewCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_new_captcha, "field 'mEdtNewCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_new_captcha, "field 'mBtnSendNewCaptcha' and method 'onSendNewCaptchaClick'");
    target.mBtnSendNewCaptcha = Utils.castView(view, R.id.btn_send_new_captcha, "field 'mBtnSendNewCaptcha'", Button.class);
    btnSendNewCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendNewCaptchaClick();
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
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOldPhone = null;
    target.mEdtCaptcha = null;
    target.mEdtPhone = null;
    target.mBtnSendCaptcha = null;
    target.mEdtNewCaptcha = null;
    target.mBtnSendNewCaptcha = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    btnSendCaptcha.setOnClickListener(null);
    btnSendCaptcha = null;
    btnSendNewCaptcha.setOnClickListener(null);
    btnSendNewCaptcha = null;
    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
