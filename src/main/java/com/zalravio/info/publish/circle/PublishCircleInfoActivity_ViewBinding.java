/*
 * Binds the circle screen's tv_classify click to onClassifyClick, in addition to the base publish
 * screen's bindings, and releases it in unbind. The single-argument constructor uses the window's
 * decor view as the source, so the content view must be in place first. A repeated unbind throws
 * IllegalStateException.
 */
package com.zalravio.info.publish.circle;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishCircleInfoActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    private PublishCircleInfoActivity target;

    private View classifyView;

    @UiThread
    public PublishCircleInfoActivity_ViewBinding(PublishCircleInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCircleInfoActivity_ViewBinding(final PublishCircleInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing tv_classify in the layout makes findRequiredView throw here instead of leaving
        // the click unbound.
        view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
        classifyView = view;
        // Debouncing suppresses a second click that arrives before the first has been handled, so
        // the dialog is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClassifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means the bindings have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;
        // Clearing the listener releases the activity captured by the anonymous click handler.
        classifyView.setOnClickListener(null);
        classifyView = null;
        super.unbind();
    }
}
