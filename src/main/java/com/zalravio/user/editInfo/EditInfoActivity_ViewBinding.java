/*
 * Connects EditInfoActivity's views and click handlers to a view hierarchy, and later detaches
 * them. The constructor looks up each required view by id, stores it in the activity's fields, and
 * attaches debouncing click listeners that call the activity's handler methods. Every view that
 * gets a listener is also kept in a field here, so unbind can remove the listener later. Calls
 * must go in order: construct once, then call unbind once, since a second unbind throws.
 */
package com.zalravio.user.editInfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings are already cleared, which is what unbind
     * checks for.
     */
    private EditInfoActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove that
     * listener and then drop the view.
     */
    private View view7f0b0035;
    private View view7f0b0075;
    private View view7f0b0084;
    private View view7f0b0087;
    private View view7f0b008e;
    private View view7f0b008d;
    private View view7f0b0083;
    private View view7f0b008f;
    private View view7f0b008c;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
        // btn_save backs both a field and a click method, so it is looked up once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onSaveClick'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        view7f0b0035 = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled,
        // which keeps a double tap from running onSaveClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.mLayoutNoTouch = Utils.findRequiredViewAsType(source, R.id.layout_no_touch, "field 'mLayoutNoTouch'", FrameLayout.class);
        // Views bound only for a click method are not stored on the activity; this field is their
        // only reference, kept for unbind.
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
        view7f0b0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_head, "method 'onHeadClick'");
        view7f0b0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nick, "method 'onNickClick'");
        view7f0b0087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNickClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sign, "method 'onSignClick'");
        view7f0b008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignClick();
            }
        });
        // The layout_sex view drives onGenderClick.
        view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onGenderClick'");
        view7f0b008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_education, "method 'onEducationClick'");
        view7f0b0083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEducationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_status, "method 'onStatusClick'");
        view7f0b008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_school, "method 'onSchoolClick'");
        view7f0b008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSchoolClick();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before anything else is cleared, so a repeated call fails at the
        // guard instead of clearing twice.
        EditInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields stops it from holding views after the bindings are
        // released.
        target.mImgHead = null;
        target.mTvNick = null;
        target.mTvSign = null;
        target.mTvGender = null;
        target.mTvSchool = null;
        target.mTvStatus = null;
        target.mTvEducation = null;
        target.mBtnSave = null;
        target.mLayoutNoTouch = null;

        // The anonymous listeners capture target, so removing them keeps any view that outlives
        // the binding from still referring to the activity.
        view7f0b0035.setOnClickListener(null);
        view7f0b0035 = null;
        view7f0b0075.setOnClickListener(null);
        view7f0b0075 = null;
        view7f0b0084.setOnClickListener(null);
        view7f0b0084 = null;
        view7f0b0087.setOnClickListener(null);
        view7f0b0087 = null;
        view7f0b008e.setOnClickListener(null);
        view7f0b008e = null;
        view7f0b008d.setOnClickListener(null);
        view7f0b008d = null;
        view7f0b0083.setOnClickListener(null);
        view7f0b0083 = null;
        view7f0b008f.setOnClickListener(null);
        view7f0b008f = null;
        view7f0b008c.setOnClickListener(null);
        view7f0b008c = null;
    }
}
