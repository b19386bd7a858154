/*
 * An item-selected listener that forwards only the position to a single abstract method. Unless
 * constructed with true, it swallows the very first selection callback, so the selection a Spinner
 * reports on setup does not reach the subclass.
 */
package com.zalravio.common.widget;

import android.view.View;
import android.widget.AdapterView;

public abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private boolean isFirst = true;
    private boolean isActionFirst = true;

    public SimpleOnItemSelectedListener() {
        this(false);
    }

    public SimpleOnItemSelectedListener(boolean isActionFirst) {
        this.isActionFirst = isActionFirst;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // With the default false, the first call only clears isFirst. Every later call, including
        // reselecting the same index, goes through.
        if (!isActionFirst && isFirst) {
            // 第一次Init页面默认选中，屏蔽监听
            isFirst = false;
            return;
        }

        isFirst = false;
        onItemSelected(i);
    }

    public abstract void onItemSelected(int index);

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
