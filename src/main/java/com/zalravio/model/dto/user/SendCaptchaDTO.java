/*
 * Captcha request whose type should hold one of the purpose codes declared below, which are sent
 * as strings.
 */
package com.zalravio.model.dto.user;

public interface SendCaptchaDTO {

    String TYPE_REGISTER = "0";
    String TYPE_LOGIN = "1";
    String TYPE_RESET = "2";
    String TYPE_BIND_PHONE = "5";
    String TYPE_CLEAR_PHONE = "4";

    class Request{
        public String phone;
        public String type;
    }
}
