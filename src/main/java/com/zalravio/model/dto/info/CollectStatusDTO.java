/*
 * Request and response for asking whether one post, given by type and id, is collected.
 */
package com.zalravio.model.dto.info;

public interface CollectStatusDTO {
    class Response{
        public String status;
    }
    class Request{
        public String info_type;
        public long info_id;
    }
}
