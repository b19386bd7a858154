/*
 * Stores per-id on/off switches for push notifications and push messages as boolean preferences,
 * one key per id built by formatting the id into a fixed pattern. The getters default to true when
 * nothing has been saved, so an id counts as enabled until a setter writes false.
 */
package com.zalravio.message.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalravio.common.util.SharedPreferenceUtils;

public class PushUtils {
    /**
     * For id 42 the keys become notification_42 and message_42, so the two switches for one id
     * never overwrite each other.
     */
    private static final String KEY_NOTIFICATION = "notification_%d";
    private static final String KEY_MESSAGE = "message_%d";

    /**
     * 获取推送通知免打扰设置
     */
    public static boolean isEnableNotification(@NonNull Context context, long id) {
        return (boolean) SharedPreferenceUtils.getParam(context, String.format(KEY_NOTIFICATION, id), true);
    }

    /**
     * 设置推送通知免打扰设置
     */
    public static void setEnableNotification(@NonNull Context context, long id, boolean enable) {
        SharedPreferenceUtils.setParam(context, String.format(KEY_NOTIFICATION, id), enable);
    }

    /**
     * 获取推送消息免打扰设置
     */
    public static boolean isEnableMessage(@NonNull Context context, long id) {
        return (boolean) SharedPreferenceUtils.getParam(context, String.format(KEY_MESSAGE, id), true);
    }

    /**
     * 设置推送消息免打扰设置
     */
    public static void setEnableMessage(@NonNull Context context, long id, boolean enable) {
        SharedPreferenceUtils.setParam(context, String.format(KEY_MESSAGE, id), enable);
    }
}
