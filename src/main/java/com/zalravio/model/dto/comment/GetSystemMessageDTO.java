/*
 * Request and response bodies for one page of system messages; the list arrives under the JSON key
 * notice_list and Gson binds it to messageList.
 */
package com.zalravio.model.dto.comment;

import com.zalravio.model.vo.SystemMessage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取某页的系统消息
 */

public interface GetSystemMessageDTO {
    class Request{
        public int page;
        public int one_page_num;
    }
    class Response{
        public int totle;
        @SerializedName("notice_list")
        public List<SystemMessage> messageList;
    }
}
