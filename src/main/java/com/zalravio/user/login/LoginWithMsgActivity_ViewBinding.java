/*
 * Connects LoginWithMsgActivity to its views. It fills the phone, captcha and send-button fields
 * and wires click listeners on the send, back and login buttons to the matching activity methods.
 * The three clickable views are kept so that unbind can detach their listeners and clear the
 * fields; calling unbind a second time throws.
 */
package com.zalravio.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

public class LoginWithMsgActivity_ViewBinding implements Unbinder {
    private LoginWithMsgActivity target;
    /**
     * Only views with listeners are kept here; the two text fields are only written to the
     * activity.
     */
    private View view7f0b0036;
    private View view7f0b0075;
    private View view7f0b002d;

    @UiThread public LoginWithMsgActivity_ViewBinding(LoginWithMsgActivity target) {
        // Searches the window's decor view, so the activity layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public LoginWithMsgActivity_ViewBinding(LoginWithMsgActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'",
                EditText.class);
        target.mEdtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'mEdtCaptcha'",
                EditText.class);
        // One lookup of the send button serves both the field, through castView to Button, and its
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and " +
                "method 'onSendCaptchaClick'");
        target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'",
                Button.class);
        view7f0b0036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSendCaptchaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
        view7f0b0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
        view7f0b002d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @CallSuper @Override public void unbind() {
        LoginWithMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first; it doubles as the already-unbound marker checked above.
        this.target = null;

        target.mEdtPhone = null;
        target.mEdtCaptcha = null;
        target.mBtnSendCaptcha = null;

        // Detaching each listener drops the anonymous listener, which holds the activity through
        // the captured target.
        view7f0b0036.setOnClickListener(null);
        view7f0b0036 = null;
        view7f0b0075.setOnClickListener(null);
        view7f0b0075 = null;
        view7f0b002d.setOnClickListener(null);
        view7f0b002d = null;
    }
}
