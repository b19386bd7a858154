/*
 * Checked exception that carries a message and an optional numeric return code; the return code
 * stays -1 when the one-argument constructor is used.
 */
package com.zalravio.model.remote.http;

public class HttpException extends Exception {
    private int retCode = -1;

    public HttpException(String arg) {
        super(arg);
    }

    public HttpException(String arg, int code) {
        super(arg);
        retCode = code;
    }

    public int getRetCode() {
        return retCode;
    }
}
