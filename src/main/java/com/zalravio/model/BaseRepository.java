/*
 * Base for repositories, storing the given RetrofitManager where subclasses reach it to make API
 * calls.
 */
package com.zalravio.model;

import com.zalravio.model.remote.http.RetrofitManager;

/**
 * Repository基类
 */
public class BaseRepository {
    protected RetrofitManager mRetrofitManager;

    public BaseRepository(RetrofitManager retrofitManager) {
        mRetrofitManager = retrofitManager;
    }
}
