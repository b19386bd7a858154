/*
 * Request body that sets whether notifications are received, sent as the disturbed string.
 */
package com.zalravio.model.dto.user;

/**
 * 设置是否允许接收信息通知
 */

public interface SetMessageEnableDTO {
    class Request{
        public String disturbed;
    }
}
