package com.zalravio.common.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system's display metrics, for code without a Context.
 */
public class DensityUtils {

    /**
     * @return the screen width in pixels
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
