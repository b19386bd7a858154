/*
 * Colours an activity's status bar. From API 23 it also switches the bar's icons and text between
 * dark and light. A null activity is ignored.
 */
package com.zalravio.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Paints the status bar and picks dark or light text for it.
 */
public class StatusBarUtils {
    public static void setStatusBar(Activity activity, @ColorInt int color, boolean darkText) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // Translucent status must be cleared and the window must draw the bar background, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes and other system UI flags are kept: darkText
            // true sets the bit and false clears it.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
