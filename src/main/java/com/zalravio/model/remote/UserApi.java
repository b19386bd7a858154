// User API; its paths are answered by stubs/server, the stand-in for the app's backend server.
package com.zalravio.model.remote;

import com.zalravio.model.dto.user.LoginDTO;
import com.zalravio.model.dto.user.LoginWithMessageDTO;
import com.zalravio.model.dto.user.QueryPersonalInfoDTO;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * User account calls. Every path begins with "/", so it is resolved from the host root of the base
 * URL. These paths are the ones the stand-in for the app's backend server (stubs/server) answers.
 * register, login, loginWithMessage, sendCaptcha and resetPassword go out without a token; the
 * rest need the login token (a bad one gets ReturnCode.TOKEN_INVALID), except queryPersonalInfo,
 * which is also answered for a visitor who is not logged in.
 */
public interface UserApi {

    /**
     * 注册，请求体 RegisterDTO.Request{phone,captcha,password}，验证码类型 SendCaptchaDTO.TYPE_REGISTER
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/register")
    Single<ApiResponse<Void>> register(@Body ApiRequest request);

    /**
     * 密码登录，请求体 LoginDTO.Request{phone,password}
     *
     * @param request 请求体
     * @return 登录用户信息（含token）
     */
    @POST("/runningman/user/login")
    Single<ApiResponse<LoginDTO.Response>> login(@Body ApiRequest request);

    /**
     * 短信验证码登录，请求体 LoginWithMessageDTO.Request{phone,captcha}，验证码类型 SendCaptchaDTO.TYPE_LOGIN
     *
     * @param request 请求体
     * @return 登录用户信息（含token）
     */
    @POST("/runningman/user/login_with_captcha")
    Single<ApiResponse<LoginWithMessageDTO.Response>> loginWithMessage(@Body ApiRequest request);

    /**
     * 发送验证码，请求体 SendCaptchaDTO.Request{phone,type}
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/send_captcha")
    Single<ApiResponse<Void>> sendCaptcha(@Body ApiRequest request);

    /**
     * 重置密码，请求体 ResetPasswordDTO.Request{phone,captcha,password}，验证码类型 SendCaptchaDTO.TYPE_RESET
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/reset_password")
    Single<ApiResponse<Void>> resetPassword(@Body ApiRequest request);

    /**
     * 更换手机号（需登录），请求体 ChangePhoneDTO.Request，旧号验证码类型 4，新号验证码类型 5
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/change_phone")
    Single<ApiResponse<Void>> changePhone(@Body ApiRequest request);

    /**
     * 修改个人信息（需登录），请求体 EditPersonalInfoDTO.Request
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/edit_personal_info")
    Single<ApiResponse<Void>> editPersonalInfo(@Body ApiRequest request);

    /**
     * 查询用户信息，请求体 QueryPersonalInfoDTO.Request{user_id}
     *
     * @param request 请求体
     * @return 用户信息
     */
    @POST("/runningman/user/query_personal_info")
    Single<ApiResponse<QueryPersonalInfoDTO.Response>> queryPersonalInfo(@Body ApiRequest request);

    /**
     * 设置是否接收私信（需登录），请求体 SetMessageEnableDTO.Request{disturbed}，"0" 接收，"1" 免打扰
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/set_message_enable")
    Single<ApiResponse<Void>> setMessageEnable(@Body ApiRequest request);

    /**
     * 举报用户（需登录），请求体 ReportUserDTO.Request{accused_person,content}
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/user/report_user")
    Single<ApiResponse<Void>> reportUser(@Body ApiRequest request);
}
