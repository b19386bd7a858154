/*
 * Connects LoginActivity to its layout. The constructor looks up each annotated view under a root
 * view, stores the views in the activity's fields and attaches click or checked listeners that
 * call the activity's handler methods. Every view that gets a listener is also kept in a private
 * field, so that unbind can detach those listeners later. unbind clears the activity fields and
 * the listeners and may run at most once per binding, because a second call throws. The
 * one-argument constructor uses the activity window's decor view as the search root.
 */
package com.zalravio.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    private LoginActivity target;
    /**
     * Each of these keeps a view that received a listener, only so unbind can remove it. Views
     * bound to fields without a listener are not kept here.
     */
    private View view7f0b0036;
    private View view7f0b00c7;
    private View view7f0b00c8;
    private View view7f0b0075;
    private View view7f0b002d;
    private View view7f0b002e;
    private View view7f0b002c;
    private View view7f0b0031;
    private View view7f0b011c;
    private View view7f0b0123;

    @UiThread public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the whole window content, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field or method from the given description, if
        // the id is absent. The AsType form also casts the view to the given class.
        target.mLayoutLogin = Utils.findRequiredView(source, R.id.layout_login, "field 'mLayoutLogin'");
        target.mLayoutRegister = Utils.findRequiredView(source, R.id.layout_register, "field 'mLayoutRegister'");
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'mEdtPhone'",
                EditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password,
                "field 'mEdtPassword'", EditText.class);
        target.mEdtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone,
                "field 'mEdtRegisterPhone'", EditText.class);
        target.mEdtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password,
                "field 'mEdtRegisterPassword'", EditText.class);
        target.mEdtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_register_captcha,
                "field 'mEdtCaptcha'", EditText.class);
        // The send button is both a field and a click target, so one lookup serves both, and
        // castView turns the plain View into a Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and " +
                "method 'onSendCaptchaClick'");
        target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'",
                Button.class);
        view7f0b0036 = view;
        // ButterKnife's debouncing listener filters quick repeat clicks and calls doClick, which
        // forwards to the activity handler; every click binding below follows this pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSendCaptchaClick();
            }
        });
        target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCheckProtocol'",
                CheckBox.class);
        // Each radio button gets a checked-change listener that passes the button and its new
        // state to onCheckChanged. The cast requires the view to be a CompoundButton.
        view = Utils.findRequiredView(source, R.id.rbtn_login, "method 'onCheckChanged'");
        view7f0b00c7 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_register, "method 'onCheckChanged'");
        view7f0b00c8 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChanged(p0, p1);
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
        view = Utils.findRequiredView(source, R.id.btn_login_with_message, "method " +
                "'onLoginWithMessageClick'");
        view7f0b002e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLoginWithMessageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onForgetPasswordClick'");
        view7f0b002c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onForgetPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
        view7f0b0031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onProtocolClick'");
        view7f0b011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onProtocolClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_term, "method 'onTermClick'");
        view7f0b0123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTermClick();
            }
        });
    }

    @CallSuper @Override public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer holds the activity even if a later
        // step throws.
        this.target = null;

        // Nulls every view field the constructor set on the activity, so nothing there points at
        // the old views after unbinding.
        target.mLayoutLogin = null;
        target.mLayoutRegister = null;
        target.mEdtPhone = null;
        target.mEdtPassword = null;
        target.mEdtRegisterPhone = null;
        target.mEdtRegisterPassword = null;
        target.mEdtCaptcha = null;
        target.mBtnSendCaptcha = null;
        target.mCheckProtocol = null;

        // Listeners are removed through the same kind of setter that added them:
        // setOnClickListener for click views and setOnCheckedChangeListener for the two radio
        // buttons.
        view7f0b0036.setOnClickListener(null);
        view7f0b0036 = null;
        ((CompoundButton) view7f0b00c7).setOnCheckedChangeListener(null);
        view7f0b00c7 = null;
        ((CompoundButton) view7f0b00c8).setOnCheckedChangeListener(null);
        view7f0b00c8 = null;
        view7f0b0075.setOnClickListener(null);
        view7f0b0075 = null;
        view7f0b002d.setOnClickListener(null);
        view7f0b002d = null;
        view7f0b002e.setOnClickListener(null);
        view7f0b002e = null;
        view7f0b002c.setOnClickListener(null);
        view7f0b002c = null;
        view7f0b0031.setOnClickListener(null);
        view7f0b0031 = null;
        view7f0b011c.setOnClickListener(null);
        view7f0b011c = null;
        view7f0b0123.setOnClickListener(null);
        view7f0b0123 = null;
    }
}
