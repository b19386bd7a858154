/*
 * Connects SearchInfoFragment to its layout: the constructor finds the rv_info view in the given
 * root and stores it in mRvInfo, and unbind clears that field again.
 */
package com.zalravio.info.searchInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SearchInfoFragment_ViewBinding implements Unbinder {
    private SearchInfoFragment target;

    @UiThread
    public SearchInfoFragment_ViewBinding(SearchInfoFragment target, View source) {
        this.target = target;

        target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInfoFragment target = this.target;
        // Because target is cleared below, a second unbind call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvInfo = null;
    }
}
