/*
 * Request body reporting the user whose id is in accused_person, with text content.
 */
package com.zalravio.model.dto.user;

/**
 * 举报某用户
 */

public interface ReportUserDTO {
    class Request{
        public long accused_person;
        public String content;
    }
}
