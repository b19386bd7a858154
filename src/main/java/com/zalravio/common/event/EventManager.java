/*
 * Creates the three app-wide event holders once, each from the same Context, and hands out those
 * same instances through its getters, so every caller shares one login, network and school state.
 */
package com.zalravio.common.event;

import android.content.Context;

/**
 * Holds the app-wide events: the login user, the network status and the selected school.
 */
public class EventManager {
    private final LoginUserEvent mLoginUserEvent;
    private final NetworkStatusEvent mNetworkStatusEvent;
    private final SelectSchoolEvent mSelectSchoolEvent;

    /**
     * NetworkStatusEvent registers its connectivity receiver on this context here.
     */
    public EventManager(Context context) {
        mLoginUserEvent = new LoginUserEvent(context);
        mNetworkStatusEvent = new NetworkStatusEvent(context);
        mSelectSchoolEvent = new SelectSchoolEvent(context);
    }

    public LoginUserEvent getLoginUserEvent() {
        return mLoginUserEvent;
    }

    public NetworkStatusEvent getNetworkStatusEvent() {
        return mNetworkStatusEvent;
    }

    public SelectSchoolEvent getSelectSchoolEvent() {
        return mSelectSchoolEvent;
    }
}
