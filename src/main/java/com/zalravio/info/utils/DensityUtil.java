package com.zalravio.info.utils;

import android.content.Context;

/**
 * Converts dimensions for the screen's density.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
