package com.zalravio.model.dto;

import com.zalravio.model.vo.SchoolCampus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public interface GetAllSchoolDTO {
    /**
     * The request has no fields; every school is returned.
     */
    class Request {
    }

    class Response {
        /**
         * Read from the JSON key "schools". Each school carries its own campus list.
         */
        @SerializedName("schools")
        public List<SchoolCampus> schoolList;
    }
}
