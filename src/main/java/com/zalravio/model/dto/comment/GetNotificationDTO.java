/*
 * Request and response bodies for one page of notifications; Gson reads the info_list JSON key
 * into notificationList, while totle keeps its own key.
 */
package com.zalravio.model.dto.comment;

import com.zalravio.model.vo.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * “通知”信息的DTO
 * 获取某页的通知消息
 */

public interface GetNotificationDTO {

    class Request{
        public int page;
        public int one_page_num;
    }
    class Response{
        public int totle;
        @SerializedName("info_list")
        public List<Notification> notificationList;
    }
}
