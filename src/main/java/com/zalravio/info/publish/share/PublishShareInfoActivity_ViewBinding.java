/*
 * Connects the share activity's classify view to onClassifyClick, on top of the base publish
 * bindings, and detaches it on unbind.
 */
package com.zalravio.info.publish.share;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishShareInfoActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    private PublishShareInfoActivity target;

    private View classifyView;

    @UiThread
    public PublishShareInfoActivity_ViewBinding(PublishShareInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishShareInfoActivity_ViewBinding(final PublishShareInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks tv_classify, and the debouncing listener
        // drops rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClassifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws; the listener is removed before the view reference is dropped, so
        // the view no longer keeps the activity, and the base bindings are released last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        classifyView.setOnClickListener(null);
        classifyView = null;

        super.unbind();
    }
}
