package com.zalravio.message;

/**
 * An application that holds the push settings.
 */
public interface MessageApp {
    JPushEvent getJPushEvent();
}
