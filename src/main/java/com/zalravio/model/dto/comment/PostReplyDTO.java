/*
 * Request body for replying to a comment; replied_id is a boxed Long, so unlike the other ids it
 * can be left null.
 */
package com.zalravio.model.dto.comment;

/**
 * 回复评论
 */

public interface PostReplyDTO {
    class Request{
        public long comment_id;
        public String score;
        public String comment;
        public Long replied_id;
        public long info_id;
        public String info_type;
    }
}
