/*
 * Connects the tv_classify view to PublishBegInfoActivity.onClassifyClick, on top of the views
 * bound by the base publish screen, and disconnects it on unbind. The one-argument constructor
 * binds against the window's decor view, so it needs the content view to be set already. unbind
 * works once; a second call throws.
 */
package com.zalravio.info.publish.begInfo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishBegInfoActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    private PublishBegInfoActivity target;

    private View classifyView;

    @UiThread
    public PublishBegInfoActivity_ViewBinding(PublishBegInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishBegInfoActivity_ViewBinding(final PublishBegInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no tv_classify, so a layout change cannot
        // silently drop the click handler.
        view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
        classifyView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClassifyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target being null is the marker that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;
        // Removing the listener drops the reference to the activity held by the anonymous
        // listener.
        classifyView.setOnClickListener(null);
        classifyView = null;
        super.unbind();
    }
}
