/*
 * Carousel ad request and response bodies; Gson maps type to carousel_type and adList from
 * carouses.
 */
package com.zalravio.model.dto;

import com.zalravio.model.vo.ADInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public interface GetADInfoDTO {
    class Request {
        @SerializedName("carousel_type")
        public String type;

        public Request(String type) {
            this.type = type;
        }
    }

    class Response {
        @SerializedName("carouses")
        public List<ADInfo> adList;
    }
}
