package com.zalravio.model.remote;

/**
 * For endpoints typed ApiResponse<Void>, the server sends no body, so only the response header
 * carries the outcome.
 */
public class ApiResponse<T> {
    /**
     * 响应头
     */
    public Response response;

    /**
     * 响应正文（Json）
     */
    public T body;

    /**
     * Defaults to retcode 0 and an empty message.
     */
    public ApiResponse() {
        this(0,"");
    }

    public ApiResponse(int retcode, String message) {
        this(retcode,message,null);
    }

    public ApiResponse(int retcode, String message, T body) {
        this.response = new Response(retcode,message);
        this.body = body;
    }

    public static class Response {
        /**
         * 响应码
         */
        public int retcode;

        /**
         * 响应信息
         */
        public String message;

        public Response(int retcode, String message) {
            this.retcode = retcode;
            this.message = message;
        }
    }
}
