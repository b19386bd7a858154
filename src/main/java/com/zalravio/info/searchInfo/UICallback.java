/*
 * Callback that reports a shown or hidden state as one boolean flag.
 */
package com.zalravio.info.searchInfo;

public interface UICallback {
    void onShowChange(boolean isShow);
}
