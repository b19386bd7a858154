/*
 * Connects HomeFragment to its own layout. It stores the school button and the home RecyclerView
 * on the fragment, and sends debounced taps on the school button and the search view to
 * onSelectSchoolClick and onSearchClick. The two tapped views are kept so that unbind can remove
 * their listeners. unbind clears the fragment fields and throws if it is called a second time.
 */
package com.zalravio.personal.home;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view2131296444;

    private View view2131297429;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The school button is looked up once and used both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_select_school, "field 'mBtnSelectSchool' and method 'onSelectSchoolClick'");
        target.mBtnSelectSchool = Utils.castView(view, R.id.btn_select_school, "field 'mBtnSelectSchool'", Button.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSchoolClick();
            }
        });
        // The RecyclerView is bound only as a field and gets no listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
        view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSelectSchool = null;
        target.mRecyclerView = null;

        view2131296444.setOnClickListener(null);
        view2131296444 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
    }
}
