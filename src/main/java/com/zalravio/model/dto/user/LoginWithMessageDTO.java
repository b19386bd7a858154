/*
 * Captcha login request; its response reuses every field of LoginDTO.Response.
 */
package com.zalravio.model.dto.user;

/**
 * 短信登录
 */
public interface LoginWithMessageDTO {
    class Request{
        public String phone;
        public String captcha;
    }

    class Response extends LoginDTO.Response{}
}
