/*
 * Holds unread counts for system messages and for notifications; Gson fills them from
 * count_system_message and count_notic_message.
 */
package com.zalravio.model.dto.comment;

import com.google.gson.annotations.SerializedName;

/**
 * 获取未读信息个数的Response
 */

public interface GetUnreadCountDTO{
    class Response{
        @SerializedName("count_system_message")
        public int systemCount;
        @SerializedName("count_notic_message")
        public int notificationCount;

        public Response(int systemCount, int notificationCount) {
            this.systemCount = systemCount;
            this.notificationCount = notificationCount;
        }

        /**
         * When Gson finds this no-argument constructor it uses it, so both counts stay 0 until the
         * JSON sets them.
         */
        public Response() {
        }
    }
}
