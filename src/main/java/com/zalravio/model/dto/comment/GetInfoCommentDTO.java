/*
 * Request and response bodies for fetching one page of comments on a post, which is chosen by its
 * id and its type.
 */
package com.zalravio.model.dto.comment;

import com.zalravio.model.vo.Comment;

import java.util.List;

/**
 * 获取某个信息的评论
 */

public interface GetInfoCommentDTO {

    class Request{
        public long info_id;
        public String info_type;
        /**
         * Page number and page size together choose which slice of comments comes back in datas.
         */
        public int page;
        public int one_page_num;
    }
    class Response{
        public int totle;
        public List<Comment> datas;
    }
}
