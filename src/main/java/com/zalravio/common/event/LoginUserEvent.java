/*
 * Loads the saved user from JSON in the preferences when created, then keeps the preferences and
 * the LiveData in step: login and logout write the preferences first and then post the new value,
 * which observers receive on the main thread.
 */
package com.zalravio.common.event;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.common.vo.LoginUser;

/**
 * The logged-in user, null when nobody is logged in. It is kept in the preferences so that the
 * session survives a restart.
 */
public class LoginUserEvent {
    private static final String KEY_LOGIN_USER = "loginUser";

    private final Context mContext;
    private final MutableLiveData<LoginUser> mLoginUser = new MutableLiveData<>();

    LoginUserEvent(Context context) {
        // The application context is kept, so this long-lived holder keeps no activity alive.
        mContext = context.getApplicationContext();
        String json = (String) SharedPreferenceUtils.getParam(mContext, KEY_LOGIN_USER, "");
        mLoginUser.setValue(json.isEmpty() ? null : new Gson().fromJson(json, LoginUser.class));
    }

    public LoginUser getLoginUser() {
        return mLoginUser.getValue();
    }

    public boolean isLogged() {
        return getLoginUser() != null;
    }

    public void login(@NonNull LoginUser user) {
        SharedPreferenceUtils.setParam(mContext, KEY_LOGIN_USER, new Gson().toJson(user));
        // Because the value is posted, getLoginUser and observers see the new user only once the
        // main thread runs the posted update.
        mLoginUser.postValue(user);
    }

    public void logout() {
        SharedPreferenceUtils.setParam(mContext, KEY_LOGIN_USER, "");
        mLoginUser.postValue(null);
    }

    public void observeLoginUser(LifecycleOwner owner, Observer<LoginUser> observer) {
        mLoginUser.observe(owner, observer);
    }
}
