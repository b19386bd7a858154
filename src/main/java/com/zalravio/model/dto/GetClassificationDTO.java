/*
 * Classification request and response bodies whose field names are the JSON keys; the response
 * nests a class set holding Classify children.
 */
package com.zalravio.model.dto;

import com.zalravio.model.vo.Classify;

import java.util.List;

public interface GetClassificationDTO {
    class Request {
        public String specie_flag;
    }

    class Response {
        public ClassSet class_set;
    }

    class ClassSet {
        public long id;
        public String name;
        public List<Classify> children;
    }
}
