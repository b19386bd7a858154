/*
 * Request body that adds a post to the user's collection, carrying the post's id, type and owner
 * plus display details such as title, campus, school and picture.
 */
package com.zalravio.model.dto.info;

public interface CollectDTO {
    class Request{
        public long info_id;
        public String info_type;
        public long info_own_user_id;
        public String info_title;
        public String info_campus;
        public String info_school;
        public String pic_address;
    }
}
