package com.zalravio.model.remote;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zalravio.model.remote.http.HttpException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 将 ApiResponse 拆包为正文
 * A negative retcode becomes an HttpException carrying the message and the retcode; otherwise the
 * body is emitted, and a missing body fails too.
 */
public class ResponseTransformer<T> implements SingleTransformer<ApiResponse<T>, T> {

    /**
     * A Single cannot emit null, yet every ApiResponse<Void> has a null body. VOID_BODY_FACTORY
     * gives such an answer this Void instance as its body, so observers typed Void get onSuccess.
     */
    private static final Object VOID_BODY = createVoid();

    /**
     * Registered with the Gson that reads the answers: only an ApiResponse<Void> gets VOID_BODY, so
     * a typed answer without a body still fails below.
     */
    public static final TypeAdapterFactory VOID_BODY_FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            if (type.getRawType() != ApiResponse.class || !(type.getType() instanceof ParameterizedType)
                    || ((ParameterizedType) type.getType()).getActualTypeArguments()[0] != Void.class) {
                return null;
            }
            final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<R>() {
                @Override
                public void write(JsonWriter out, R value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public R read(JsonReader in) throws IOException {
                    R response = delegate.read(in);
                    if (response != null) {
                        ((ApiResponse<Object>) response).body = VOID_BODY;
                    }
                    return response;
                }
            };
        }
    };

    @Override
    public SingleSource<T> apply(Single<ApiResponse<T>> upstream) {
        return upstream.flatMap(new Function<ApiResponse<T>, SingleSource<T>>() {
            @Override
            public SingleSource<T> apply(ApiResponse<T> apiResponse) throws Exception {
                if (apiResponse.response == null) {
                    return Single.error(new HttpException("响应头为空"));
                }
                if (apiResponse.response.retcode < 0) {
                    return Single.error(new HttpException(apiResponse.response.message,
                            apiResponse.response.retcode));
                }
                if (apiResponse.body == null) {
                    return Single.error(new HttpException("响应正文为空",
                            apiResponse.response.retcode));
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
