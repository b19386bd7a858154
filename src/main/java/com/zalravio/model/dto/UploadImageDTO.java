/*
 * Image upload request with type and data; the response returns img_path.
 */
package com.zalravio.model.dto;

public interface UploadImageDTO {
    class Request {
        public String img_type;
        public String img_data;
    }

    class Response {
        public String img_path;
    }
}
