/*
 * Request body for posting feedback: contact details and a suggestion.
 */
package com.zalravio.model.dto;

public interface PostFeedbackDTO {
    class Request {
        // 联系方式
        public String contact_info;
        // 建议
        public String suggestion;
    }
}
