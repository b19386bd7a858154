package com.zalravio.model.remote;

import com.zalravio.model.remote.http.HttpException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 将 ApiResponse 拆包为正文
 * A negative retcode becomes an HttpException carrying the message and the retcode; otherwise the
 * body is emitted.
 */
public class ResponseTransformer<T> implements SingleTransformer<ApiResponse<T>, T> {

    /**
     * A Single cannot emit null, yet every ApiResponse<Void> has a null body. A null body is
     * emitted as this Void instance instead, so observers typed Void get onSuccess. It is only
     * safe to receive as Void (or Object): an observer of any other type would fail its cast.
     */
    private static final Object VOID_BODY = createVoid();

    @Override
    public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
        return upstream.flatMap(new Function<ApiResponse<T>, SingleSource<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public SingleSource<T> apply(ApiResponse<T> apiResponse) throws Exception {
                if (apiResponse.response == null) {
                    return Single.error(new HttpException("响应头为空"));
                }
                if (apiResponse.response.retcode < 0) {
                    return Single.error(new HttpException(apiResponse.response.message,
                            apiResponse.response.retcode));
                }
                if (apiResponse.body == null) {
                    if (VOID_BODY == null) {
                        return Single.error(new HttpException("响应正文为空",
                                apiResponse.response.retcode));
                    }
                    return Single.just((T) VOID_BODY);
                }
                return Single.just(apiResponse.body);
            }
        });
    }

    /**
     * Void has only a private constructor, and java.lang is closed to reflection on newer JVMs, so
     * the instance is allocated through sun.misc.Unsafe (present on Android and on the JVM).
     * Returns null if that is not possible.
     */
    private static Object createVoid() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocateInstance.invoke(unsafe, Void.class);
        } catch (Exception e) {
            return null;
        }
    }
}
