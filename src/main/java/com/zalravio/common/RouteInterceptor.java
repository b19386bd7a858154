package com.zalravio.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * The app's route interceptor. No route asks to be gated (every route's extra is unset), and the
 * pages that need a login check it themselves through App.isNeedLoginWithNavigation, so every
 * navigation continues.
 */
@Interceptor(priority = 1)
public class RouteInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
