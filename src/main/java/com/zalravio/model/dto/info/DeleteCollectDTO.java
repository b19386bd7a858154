/*
 * Request body that removes one post, given by type and id, from the collection.
 */
package com.zalravio.model.dto.info;

public interface DeleteCollectDTO {
    class Request{
        public String info_type;
        public long info_id;
    }
}
