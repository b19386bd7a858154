/*
 * Builds one Retrofit instance and hands out API service implementations from it. The instance
 * sits on an OkHttp client that logs full request and response bodies, retries on connection
 * failure and targets BuildConfig.HOST. getApi caches each service under its interface's fully
 * qualified name, so repeated requests for the same interface reuse one proxy.
 */
package com.zalravio.model.remote.http;

import com.google.gson.GsonBuilder;
import com.zalravio.model.BuildConfig;
import com.zalravio.model.ModelConfig;
import com.zalravio.model.remote.ResponseTransformer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private Retrofit mRetrofit;
    /**
     * Keyed by Class.getName(). The synchronized wrapper guards each individual get and put call.
     */
    private Map<String, Object> mApiMap = Collections.synchronizedMap(new HashMap<>());

    public RetrofitManager() {
        // Connect timeout is REQUEST_TIMEOUT, 30 s. Read and write timeouts keep OkHttp
        // defaults.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(ModelConfig.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // Gson is built with ResponseTransformer.VOID_BODY_FACTORY registered, and the RxJava2
        // call adapter lets service methods return RxJava 2 types.
        mRetrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .baseUrl(BuildConfig.HOST)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(ResponseTransformer.VOID_BODY_FACTORY).create()))
                .build();
    }

    public <T> T getApi(Class<T> apiName) {
        Object service = mApiMap.get(apiName.getName());
        // Retrofit services are proxies implementing the interface, so check by instance
        if (service == null || !apiName.isInstance(service)) {
            // On a miss, Retrofit creates the interface implementation, and it is stored for later
            // calls.
            service = mRetrofit.create(apiName);
            mApiMap.put(apiName.getName(), service);
        }
        // Past the check above, service either implements apiName or was just created from it.
        return (T) service;
    }
}
