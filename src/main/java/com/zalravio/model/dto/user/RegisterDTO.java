/*
 * Registration request body with phone, captcha and password.
 */
package com.zalravio.model.dto.user;

public interface RegisterDTO {
    class Request{
        public String phone;
        public String captcha;
        public String password;
    }
}
