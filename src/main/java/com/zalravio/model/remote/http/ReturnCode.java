/*
 * Holds the numeric server return codes for an invalid token and an invalid user.
 */
package com.zalravio.model.remote.http;

public interface ReturnCode {
    int TOKEN_INVALID = -10003;
    int USER_INVALID = -403;
}
