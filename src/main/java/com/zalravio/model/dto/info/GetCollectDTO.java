/*
 * Bodies for listing collected posts: the request has no fields, and Gson reads the collections
 * key into collectList.
 */
package com.zalravio.model.dto.info;

import com.zalravio.model.vo.Collect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public interface GetCollectDTO {
    class Response{
        @SerializedName("collections")
        public List<Collect> collectList;
    }
    class Request{
    }
}
