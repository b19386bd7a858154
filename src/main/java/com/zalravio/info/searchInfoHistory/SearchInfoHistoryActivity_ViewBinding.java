/*
 * Connects SearchInfoHistoryActivity to its layout. It looks up the spinner, history list and
 * search field in the given root and assigns them to the activity's fields. It also routes the
 * field's editor action and the cancel button's click to the activity's handler methods. The two
 * views that carry listeners are kept so unbind can detach those listeners.
 */
package com.zalravio.info.searchInfoHistory;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SearchInfoHistoryActivity_ViewBinding implements Unbinder {
    private SearchInfoHistoryActivity target;
    private View edtSearchView;
    private View btnCancelView;

    @UiThread
    public SearchInfoHistoryActivity_ViewBinding(SearchInfoHistoryActivity target) {
        // With no root given, lookup starts from the window's decor view, so the activity's
        // content has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchInfoHistoryActivity_ViewBinding(final SearchInfoHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mSpinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_select_area, "field 'mSpinnerArea'", AppCompatSpinner.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edt_search, "field 'mEdtKey' and method 'onEditActionClick'");
        target.mEdtKey = Utils.castView(view, R.id.edt_search, "field 'mEdtKey'", EditText.class);
        edtSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, whatever its action ID, goes to onEditActionClick, and that
                // method's return value decides whether the action is consumed.
                return target.onEditActionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        btnCancelView = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before onCancelClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInfoHistoryActivity target = this.target;
        // Because target is cleared first, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinnerArea = null;
        target.mRvHistory = null;
        target.mEdtKey = null;

        ((TextView) edtSearchView).setOnEditorActionListener(null);
        edtSearchView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
