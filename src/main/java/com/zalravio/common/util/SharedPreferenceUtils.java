/*
 * Keeps simple settings in the private preferences file app_config. getParam and setParam choose
 * the typed getter or setter from the runtime type of the default or the value, so a key must be
 * read with a default of the same type it was written with.
 */
package com.zalravio.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences. The type of a value follows its default: Boolean, Long
 * or String.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = "app_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        // A null default matches no branch and is read as a String with a null default. A default
        // of any other type, such as Integer, fails the String cast.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value also ends up here, and putString with null removes the key.
            editor.putString(key, (String) value);
        }
        // apply() updates memory at once and writes to disk in the background, so a getParam right
        // after this already sees the new value.
        editor.apply();
    }
}
