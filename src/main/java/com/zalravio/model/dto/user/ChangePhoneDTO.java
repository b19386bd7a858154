/*
 * Request body for changing the phone number, with a captcha for both the old number and the new
 * number.
 */
package com.zalravio.model.dto.user;

/**
 * 更换手机的request
 */

public interface ChangePhoneDTO {
    class Request{
        public String old_phone;
        public String new_phone;
        public String old_captcha;
        public String new_captcha;
    }
}
