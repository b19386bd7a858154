package com.zalravio.info.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

/**
 * Wires the back button of CicleTypeListActivity. unbind may run only once.
 */
public class CicleTypeListActivity_ViewBinding implements Unbinder {
    private CicleTypeListActivity target;

    private View view2131427500;

    @UiThread
    public CicleTypeListActivity_ViewBinding(CicleTypeListActivity target) {
        // The decor view is the root, so imgBtn_back is looked up across the whole window layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CicleTypeListActivity_ViewBinding(final CicleTypeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
        view2131427500 = view;
        // The debouncing listener ignores rapid repeat taps, so finish() is not triggered twice by
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view2131427500.setOnClickListener(null);
        view2131427500 = null;
    }
}
