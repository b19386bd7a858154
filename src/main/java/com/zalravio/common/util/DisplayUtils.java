package com.zalravio.common.util;

import android.content.Context;

/**
 * Converts dimensions for the screen's density.
 */
public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
