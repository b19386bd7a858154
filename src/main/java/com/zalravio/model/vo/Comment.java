/*
 * Gson-mapped comment on an info item, carrying the commenter's id, nick name and avatar, the
 * comment time, and a nested list of Reply records with their own responder fields.
 */
package com.zalravio.model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment {

    @SerializedName("comment_id")
    public long commenID;
    @SerializedName("comment")
    public String comment;
    /**
     * score arrives as a string, not a number.
     */
    @SerializedName("score")
    public String score;
    @SerializedName("commentor_id")
    public long userID;
    @SerializedName("commentor_nick_name")
    public String nickName;
    @SerializedName("commentor_header_pic")
    public String headUrl;
    @SerializedName("comment_time")
    public String commentTime;
    @SerializedName("reply_list")
    public List<Reply> replyList;

    /**
     * Reply has no reply list of its own, so a thread is two levels deep: the comment, then its
     * replies.
     */
    public static class Reply {

        @SerializedName("reply_id")
        public long replyID;
        @SerializedName("reply")
        public String reply;
        @SerializedName("responder_id")
        public long userID;
        @SerializedName("responder_nick_name")
        public String nickName;
        @SerializedName("reply_time")
        public String replyTime;
    }
}
