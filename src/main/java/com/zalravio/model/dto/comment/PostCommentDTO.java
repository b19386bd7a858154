/*
 * Request body for posting a comment, with a score and text, on a post given by its id and type.
 */
package com.zalravio.model.dto.comment;

/**
 * 留言
 */

public interface PostCommentDTO {
    class Request{
        public long info_id;
        public String info_type;
        public String score;
        public String comment;
    }
}
