package com.zalravio.model.dto.user;

/**
 * 查询用户资料
 */
public interface QueryPersonalInfoDTO {
    /**
     * Id of the user whose profile is asked for.
     */
    class Request{
        public long user_id;
    }

    /**
     * Same keys as EditPersonalInfoDTO.Request, plus disturbed, the flag SetMessageEnableDTO sets:
     * "0" means the user accepts messages.
     */
    class Response{
        public String head_pic;
        public String nick_name;
        public String gender;
        public String autograph;
        public String disturbed;
        /**
         * Null when the user has not set a school.
         */
        public QuerySchool school;
    }

    class QuerySchool{
        public String school_name;
        public String campus_name;
        public boolean is_graduate;
        public String education;
        public String student_id;
        public long campus_id;
    }
}
