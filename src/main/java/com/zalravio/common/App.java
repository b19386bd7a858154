package com.zalravio.common;

import android.app.Application;

import androidx.room.Room;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.event.EventManager;
import com.zalravio.message.JPushEvent;
import com.zalravio.message.MessageApp;
import com.zalravio.model.RepositoryManager;
import com.zalravio.model.local.CacheDatabase;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.http.RetrofitManager;
import com.zalravio.model.remote.http.ReturnCode;

import io.reactivex.functions.Consumer;

/**
 * The application: it creates the services that the view models reach through it.
 */
public class App extends Application implements MessageApp {
    private EventManager mEventManager;
    private RetrofitManager mRetrofitManager;
    private RepositoryManager mRepositoryManager;
    private JPushEvent mJPushEvent;

    /**
     * logs the user out when the server answers that the token or the user is no longer valid
     */
    private final Consumer<ApiResponse<?>> mLoginInvalidFilter = new Consumer<ApiResponse<?>>() {
        @Override
        public void accept(ApiResponse<?> response) {
            if (response.response.retcode == ReturnCode.TOKEN_INVALID
                    || response.response.retcode == ReturnCode.USER_INVALID) {
                mEventManager.getLoginUserEvent().logout();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        mRetrofitManager = new RetrofitManager();
        CacheDatabase database = Room.databaseBuilder(this, CacheDatabase.class, "cache.db").build();
        mRepositoryManager = new RepositoryManager(this, database, mRetrofitManager);
        mEventManager = new EventManager(this);
        mJPushEvent = new JPushEvent(this, mEventManager.getLoginUserEvent());
    }

    public EventManager getEventManager() {
        return mEventManager;
    }

    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }

    public RepositoryManager getRepositoryManager() {
        return mRepositoryManager;
    }

    public Consumer<ApiResponse<?>> getLoginInvalidFilter() {
        return mLoginInvalidFilter;
    }

    /**
     * @return true, after opening the login page, when nobody is logged in
     */
    public boolean isNeedLoginWithNavigation() {
        if (mEventManager.getLoginUserEvent().isLogged()) return false;
        ARouter.getInstance().build("/user/LoginPage").navigation(this);
        return true;
    }

    /**
     * the chat service logs in with the app's user, so it is connected while a user is logged in
     */
    public boolean isLoginIM() {
        return mEventManager.getLoginUserEvent().isLogged();
    }

    @Override
    public JPushEvent getJPushEvent() {
        return mJPushEvent;
    }
}
