package com.zalravio.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks the storage permissions the image picker needs.
 */
public class PermissionUtils {
    private static final String KEY_ASKED_READ_WRITE = "askedReadWritePermission";

    public static boolean hadReadExternalPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hadWriteExternalPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the system will still show the storage permission prompt: always the first time,
     * afterwards only while the user has not refused it for good ("don't ask again"). A true
     * answer is taken as the caller asking, so it is remembered.
     */
    public static boolean shouldRequestReadWritePermission(Activity activity) {
        boolean asked = (boolean) SharedPreferenceUtils.getParam(activity, KEY_ASKED_READ_WRITE, false);
        boolean canAsk = !asked
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (canAsk) {
            SharedPreferenceUtils.setParam(activity, KEY_ASKED_READ_WRITE, true);
        }
        return canAsk;
    }
}
