package com.zalravio.info.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.view.EnhanceTabLayout;

/**
 * Binds the spinner, tab layout and pager, plus the publish and search clicks. The findRequired
 * calls throw if a view is absent from the layout.
 */
public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    private View view2131427506;
    private View view2131427531;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'tabs'", EnhanceTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imgBtn_publish, "method 'onPublishClick'");
        view2131427506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, passed through to onPublishClick.
                target.onPublishClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view2131427531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy keeps the fields reachable after this.target is cleared by the guard.
        CircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.mSpinnerArea = null;
        target.tabs = null;
        target.viewpager = null;

        // Removing the listeners drops the views' references back to the fragment.
        view2131427506.setOnClickListener(null);
        view2131427506 = null;
        view2131427531.setOnClickListener(null);
        view2131427531 = null;
    }
}
