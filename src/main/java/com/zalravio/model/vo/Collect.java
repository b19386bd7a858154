/*
 * Gson-mapped record for one saved collection entry, pairing the collection id with the collected
 * info's id, type, owner, title, picture, school and campus.
 */
package com.zalravio.model.vo;

import com.google.gson.annotations.SerializedName;

public class Collect {

    @SerializedName("info_id")
    public long infoId;
    /**
     * id holds collection_id; the collected item's own id is infoId.
     */
    @SerializedName("collection_id")
    public long id;
    @SerializedName("info_type")
    public String infoType;
    @SerializedName("info_own_user_id")
    public long infoUserId;
    @SerializedName("info_title")
    public String title;
    @SerializedName("pic_address")
    public String picture;

    @SerializedName("info_school")
    public String school;
    @SerializedName("info_campus")
    public String campus;

}
