/*
 * Builds a two-state drawable that shows one resource while a view is checked and another
 * otherwise.
 */
package com.zalravio.common.util;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtil {

    public static StateListDrawable getStateListDrawable(Context context, int normalResId, int checkedResId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, context.getResources().getDrawable(checkedResId));
        // An empty state set matches every state, so it must come after the checked entry, because
        // StateListDrawable picks the first matching entry.
        drawable.addState(new int[]{}, context.getResources().getDrawable(normalResId));
        return drawable;
    }
}
