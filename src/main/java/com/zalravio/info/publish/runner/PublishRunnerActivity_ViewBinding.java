/*
 * Wires the runner activity's classify and gender views to its click handlers, on top of the base
 * publish bindings, and removes those listeners again on unbind.
 */
package com.zalravio.info.publish.runner;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishRunnerActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    private PublishRunnerActivity target;

    private View classifyView;
    private View genderView;

    @UiThread
    public PublishRunnerActivity_ViewBinding(PublishRunnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishRunnerActivity_ViewBinding(final PublishRunnerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the handler if the id is absent from the
        // layout, and DebouncingOnClickListener drops rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClassifyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gender, "method 'onGenderClick'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenderClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is cleared first; the listeners are then detached
        // so the views no longer hold the activity, and the base bindings are released last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        classifyView.setOnClickListener(null);
        classifyView = null;
        genderView.setOnClickListener(null);
        genderView = null;

        super.unbind();
    }
}
