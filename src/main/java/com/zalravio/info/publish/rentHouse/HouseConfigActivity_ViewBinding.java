/*
 * Connects HouseConfigActivity's RecyclerView field and its back and complete buttons to the views
 * in the layout. unbind clears the field and detaches both click listeners.
 */
package com.zalravio.info.publish.rentHouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class HouseConfigActivity_ViewBinding implements Unbinder {
    private HouseConfigActivity target;

    private View view1;
    private View view2;

    @UiThread
    public HouseConfigActivity_ViewBinding(HouseConfigActivity target) {
        // Searches from the window's decor view, so any view in the activity content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseConfigActivity_ViewBinding(HouseConfigActivity target, View source) {
        this.target = target;

        // Throws if rv_config is missing or is not a RecyclerView, naming the field in the
        // message.
        target.mRvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'mRvConfig'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
        view1 = view;
        // The debouncing listener ignores a repeat click that follows too closely, so finish or
        // the result is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onCompleteClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field nulled first, so a second unbind throws
        // instead of clearing twice.
        HouseConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvConfig = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
