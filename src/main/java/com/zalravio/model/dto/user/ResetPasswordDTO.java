/*
 * Password reset request body with phone, captcha and new password.
 */
package com.zalravio.model.dto.user;

public interface ResetPasswordDTO {
    class Request{
        public String phone;
        public String captcha;
        public String password;
    }
}
