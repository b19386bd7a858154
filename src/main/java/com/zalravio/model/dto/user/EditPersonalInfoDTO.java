/*
 * Request body for editing the user's profile, with the school details nested in an EditSchool
 * object.
 */
package com.zalravio.model.dto.user;

/**
 * 修改用户信息的Request
 */

public interface EditPersonalInfoDTO {
    class Request{
        public String head_pic;
        public String nick_name;
        public String gender;
        public String autograph;
        public String id_no;
        public String real_name;
        public String email;
        public EditSchool school;
    }

    class EditSchool{
        public boolean is_graduate;
        public String student_id;
        /**
         * Both flags start at 1, so an EditSchool whose caller never sets them sends 1 for each.
         */
        public int is_last_school = 1;
        public int recent_campus = 1;
        public long campus_id;
        public String education;
    }
}
