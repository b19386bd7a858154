package com.zalravio.model.remote;

import com.zalravio.model.dto.comment.GetInfoCommentDTO;
import com.zalravio.model.dto.comment.GetNotificationDTO;
import com.zalravio.model.dto.comment.GetSystemMessageDTO;
import com.zalravio.model.dto.comment.GetUnreadCountDTO;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path here begins with "/", so Retrofit resolves it from the host root of the base URL and
 * ignores any path segment in the base URL. postComment and postReply are typed Void, so callers
 * can only read retcode and message.
 */
public interface CommentApi {

    /**
     * 获取消息界面中的信息评论列表
     *
     * @param request 请求体
     * @return 信息评论列表
     */
    @POST("/runningman/evaluation/get_comment_list")
    Single<ApiResponse<GetInfoCommentDTO.Response>> getInfoComment(@Body ApiRequest request);

    /**
     * 获取通知列表
     *
     * @param request 请求体
     * @return 通知列表
     */
    @POST("/runningman/system/get_comment_messages")
    Single<ApiResponse<GetNotificationDTO.Response>> getNotificationList(@Body ApiRequest request);

    /**
     * 获取系统消息列表
     *
     * @param request 请求体
     * @return 系统消息列表
     */
    @POST("/runningman/system/get_system_messages")
    Single<ApiResponse<GetSystemMessageDTO.Response>> getSystemMessageList(@Body ApiRequest request);

    /**
     * 获取所有未读消息总数
     *
     * @param request 请求体
     * @return 所有未读消息总数
     */
    @POST("/runningman/system/get_count_notice")
    Single<ApiResponse<GetUnreadCountDTO.Response>> getUnreadCount(@Body ApiRequest request);

    /**
     * 发送评论
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/evaluation/submit")
    Single<ApiResponse<Void>> postComment(@Body ApiRequest request);

    /**
     * 发起回复
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/evaluation/reply_submit")
    Single<ApiResponse<Void>> postReply(@Body ApiRequest request);
}
