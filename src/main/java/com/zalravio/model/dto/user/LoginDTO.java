/*
 * Phone and password login request, and a response that carries the token, user id and profile
 * fields.
 */
package com.zalravio.model.dto.user;

/**
 * 登录
 */
public interface LoginDTO {
    class Request{
        public String phone;
        public String password;
    }

    class Response{
        public String token;
        public int user_id;
        public String nick_name;
        public String head_img_url;
        public String autograph;
        public String j_password;
        public String school;
        public String campus;
    }
}
