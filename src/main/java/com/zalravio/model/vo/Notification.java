/*
 * Gson-mapped notification about an evaluation on an info item. It links the evaluation, reply,
 * info and user ids, with display fields for title, image, avatar, school, campus and nick name.
 */
package com.zalravio.model.vo;

import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * Each annotation string must match the server's JSON key exactly, spelling included.
     */
    @SerializedName("evalution_id")
    public long commentID;
    @SerializedName("update_time")
    public String date;
    @SerializedName("evalution_content")
    public String comment;
    @SerializedName("user_id")
    public long userID;
    @SerializedName("info_id")
    public long infoID;
    @SerializedName("reply_id")
    public long replyID;
    @SerializedName("info_type")
    public String infoType;
    @SerializedName("title")
    public String infoTitle;
    @SerializedName("pic_address")
    public String infoImage;
    @SerializedName("head_pic")
    public String headUrl;
    @SerializedName("school")
    public String school;
    @SerializedName("campus")
    public String campus;
    @SerializedName("nick_name")
    public String nick;
}
