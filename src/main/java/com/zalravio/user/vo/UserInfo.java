/*
 * Copies a QueryPersonalInfoDTO.Response into a flat profile, renaming fields on the way (head_pic
 * becomes headUrl, autograph becomes sign) and turning the disturbed string into a chat flag. The
 * nested school is copied into a School only when the response has one.
 */
package com.zalravio.user.vo;

import com.zalravio.model.dto.user.QueryPersonalInfoDTO;

/**
 * A user's profile as the server answers it (QueryPersonalInfoDTO).
 */
public class UserInfo {
    public long userId;
    public String headUrl;
    public String nickName;
    public String sign;
    public String gender;
    /**
     * true when the user accepts chat messages (disturbed "0")
     */
    public boolean enableChat;
    /**
     * null when the user has not set a school
     */
    public School school;

    /**
     * userId comes from the caller, not the response; a null response throws on its first field
     * read.
     */
    public UserInfo(long userId, QueryPersonalInfoDTO.Response response) {
        this.userId = userId;
        headUrl = response.head_pic;
        nickName = response.nick_name;
        sign = response.autograph;
        gender = response.gender;
        // Only the exact string "0" turns chat on; "1" or a null disturbed both give false.
        enableChat = "0".equals(response.disturbed);
        // Without this check a profile with no school would throw; leaving school null is what
        // callers test for.
        if (response.school != null) {
            school = new School();
            school.schoolName = response.school.school_name;
            school.campusName = response.school.campus_name;
            school.isGraduate = response.school.is_graduate;
            school.education = response.school.education;
            school.studentId = response.school.student_id;
            school.campusId = response.school.campus_id;
        }
    }

    /**
     * A field-for-field copy of the response's school entry; campusId is numeric while studentId
     * stays a string.
     */
    public static class School {
        public String schoolName;
        public String campusName;
        public boolean isGraduate;
        public String education;
        public String studentId;
        public long campusId;
    }
}
