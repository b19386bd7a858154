/*
 * Bodies for fetching one post by id or listing posts page by page near a position; Response is
 * generic, so each post kind binds its list to its own Info subclass.
 */
package com.zalravio.model.dto.info;

import com.zalravio.model.vo.Info;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GetInfoDTO {
    class DetailRequest {
        public long info_id;
    }

    //取回服务器的响应
    class Response<T extends Info> {
        public int totle;
        public List<T> info_list;
    }

    class Request {
        public int page;
        public int one_page_num;
        public String now_longitude;
        public String now_latitude;

        /**
         * Extra filter entries go into this map for each query; every new Request starts with its
         * own empty map.
         */
        public Map<String, Object> keys = new HashMap<>();
    }
}
