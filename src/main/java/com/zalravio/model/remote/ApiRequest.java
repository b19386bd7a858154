/*
 * Wraps a JSON body of any type with a header that always carries encryption type "0" plus a
 * token; the body-only constructor passes an empty token instead of taking one.
 */
package com.zalravio.model.remote;

public class ApiRequest<T> {
    /**
     * 请求头
     * encrypt_type：加密方式，固定为 "0"
     * token：token
     */
    public Request request;

    /**
     * 请求正文（Json）
     */
    public T body;

    public ApiRequest(T body) {
        // Both constructors hard-code the same encryption type, so only the token differs between
        // them.
        this.request = new Request("0","");
        this.body = body;
    }

    public ApiRequest(String token, T body) {
        this.request = new Request("0",token);
        this.body = body;
    }

    public static class Request {
        public String encrypt_type;
        public String token;

        public Request(String encrypt_type, String token) {
            this.encrypt_type = encrypt_type;
            this.token = token;
        }
    }
}
