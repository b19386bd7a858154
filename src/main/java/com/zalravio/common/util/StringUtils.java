package com.zalravio.common.util;

import android.text.TextUtils;

/**
 * Null-safe helpers for the texts the server sends.
 */
public class StringUtils {

    /**
     * @return str, or "" for null
     */
    public static String nonNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * @return str, or defaultString when str is null or empty
     */
    public static String emptyDefaultString(String str, String defaultString) {
        return TextUtils.isEmpty(str) ? defaultString : str;
    }

    /**
     * Reads a number sent as text, such as a price or a reward.
     *
     * @return its value, or 0 when str is empty or not a number
     */
    public static double formatDouble(String str) {
        if (TextUtils.isEmpty(str)) return 0;
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
