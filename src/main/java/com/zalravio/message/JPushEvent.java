/*
 * Reads and writes the push notification switch in PushUtils, keyed by the logged-in user's id.
 * That id is looked up on each call, so the switch follows login changes.
 */
package com.zalravio.message;

import android.content.Context;

import com.zalravio.common.event.LoginUserEvent;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.message.utils.PushUtils;

/**
 * The push notification switch, kept per user.
 */
public class JPushEvent {
    private final Context mContext;
    private final LoginUserEvent mLoginUserEvent;

    public JPushEvent(Context context, LoginUserEvent loginUserEvent) {
        // Keeps the application context, so holding this object does not keep an activity alive.
        mContext = context.getApplicationContext();
        mLoginUserEvent = loginUserEvent;
    }

    private long getUserId() {
        LoginUser user = mLoginUserEvent.getLoginUser();
        // With no logged-in user, the setting is read and written under id 0.
        return user == null ? 0 : user.userId;
    }

    public boolean isEnableNotification() {
        return PushUtils.isEnableNotification(mContext, getUserId());
    }

    public void setEnableNotification(boolean enable) {
        PushUtils.setEnableNotification(mContext, getUserId(), enable);
    }
}
