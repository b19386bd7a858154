/*
 * Callback reporting a load's start, completion, or failure with a message.
 */
package com.zalravio.model;

/**
 * 数据加载状态回调
 */
public interface LoadCallback {
    void onLoading();

    void onComplete();

    void onError(String message);
}
