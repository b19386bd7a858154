/*
 * Holds the signed-in user's session and profile data. It is built by copying fields from a login
 * response DTO, plus a phone number that is passed in separately.
 */
package com.zalravio.common.vo;

import com.zalravio.model.dto.user.LoginDTO;

/**
 * ClassName: LoginUser<br>
 * Description: 用户模型<br>
 *
 */
public class LoginUser {
    public String token;
    public long userId;
    public String nickName;
    public String headImageUrl;
    public String jpushPassword;
    public String sign;
    public String school;
    public String campus;
    public String phone;

    public LoginUser(String phone, LoginDTO.Response user){
        userId = user.user_id;
        this.phone = phone;
        headImageUrl = user.head_img_url;
        nickName = user.nick_name;
        // The response's autograph field is stored as sign.
        sign = user.autograph;
        token = user.token;
        jpushPassword = user.j_password;
        school = user.school;
        campus = user.campus;
    }
}
