/*
 * Binds the school-selection activity's views and click handlers. The constructor looks up three
 * required views into the activity's fields and attaches debounced click listeners to the back
 * button and the search text, keeping those two views so unbind can detach them. unbind clears the
 * activity fields, removes both listeners and then delegates to the base binding.
 */
package com.zalravio.common.selectSchool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.R;
import com.zalravio.common.viewModel.BaseActivity_ViewBinding;
import com.zalravio.common.widget.FastScrollBar;

public class SelectSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectSchoolActivity target;

    private View imgBtnBack;
    private View tvSearch;

    @UiThread
    public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
        // The base binding is set up first, before this class assigns its own fields.
        super(target, source);

        this.target = target;

        // Find required views
        target.mTvCurrentSchool = Utils.findRequiredViewAsType(source, R.id.tv_current_school, "field 'mTvCurrentSchool'", TextView.class);
        target.mRvSchoolCampus = Utils.findRequiredViewAsType(source, R.id.rv_school_campus, "field 'mRvSchoolCampus'", RecyclerView.class);
        target.mFastScrollBar = Utils.findRequiredViewAsType(source, R.id.fast_scroll_bar, "field 'mFastScrollBar'", FastScrollBar.class);

        // Bind views to actions
        View view;

        // findRequiredView throws if the id is absent; the message string names the method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
        // Kept so unbind can remove this listener later.
        imgBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
        tvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSchoolActivity target = this.target;
        // Because target is nulled just below, a second unbind call ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvCurrentSchool = null;
        target.mRvSchoolCampus = null;
        target.mFastScrollBar = null;

        imgBtnBack.setOnClickListener(null);
        imgBtnBack = null;
        tvSearch.setOnClickListener(null);
        tvSearch = null;

        // The base class is unbound last, after this class has cleared its own references.
        super.unbind();
    }
}
