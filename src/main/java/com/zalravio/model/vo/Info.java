/*
 * Base Parcelable model for a posted item, filled by Gson from JSON keys and subclassed per item
 * type. getInfoType returns "" here, and subclasses override it with their type key.
 * getCommentType defaults to the info type; subclasses that need another key for comment requests
 * override it. Subclasses write their fields after super.writeToParcel and read them after
 * super(in), so the base order below begins every subtype's parcel layout.
 */
package com.zalravio.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info implements Parcelable {

    /**
     * Type keys are compared as exact strings, so case matters: BEG_SHARE, BEG_BUY and BEG_RENT
     * are lowercase, while the rest are uppercase.
     */
    public static final String SCHOOL_CIRCLE = "STUDENT_COMMUNITY";
    public static final String HELP = "GENERAL";
    public static final String HOUSE_RENT = "HOUSE_RENT";
    public static final String BEG_SHARE = "beg_share";
    public static final String SCHOOL_SHARE = "SHARE_INFO";
    public static final String BEG_BUY = "beg_buy";
    public static final String OLD_GOODS = "OLD_GOODS";
    public static final String BEG_RENT = "beg_rent";
    public static final String GOODS_RENT = "GOODS_RENT";
    public static final String FIND = "FIND_INFO";
    public static final String RUNNER = "RUNNER_INFO";
    public static final String SCHOOL_TEAM = "COMBINE_TEAM";
    public static final String BEG_INFO = "BEG_HOUSE_RENT";

    public static final String STATUS_VALID = "shelf"; // 上架
    public static final String STATUS_INVALID = "drop_off"; // 下架
    public static final String STATUS_DELETE = "delete"; // 删除

    @SerializedName("info_id")
    public long id;
    @SerializedName("species_id")
    public long classId;
    @SerializedName("species_name")
    public String className;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    @SerializedName("content")
    public String content;

    @SerializedName("real_name")
    public String realName;

    /**
     * A nested JSON object mapped to InfoSchool.
     */
    @SerializedName("school")
    public InfoSchool school;

    /**
     * Coordinates are kept as the strings received, so any numeric use requires parsing.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;

    @SerializedName("status")
    public String status;
    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("user_id")
    public long userId;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("head_pic")
    public String headUrl;

    @SerializedName("effective_range")
    public String effective_range;

    /**
     * A JSON array of media objects, each mapped to InfoMedia.
     */
    @SerializedName("medias")
    public List<InfoMedia> mediaList;

    public String getInfoType() {
        // Returns an empty string, not null, so callers can compare without a null check.
        return "";
    }

    /**
     * 在 请求评论 时，用哪个类别来发送请求
     */
    public String getCommentType() {
        return getInfoType();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the Parcel constructor must read the same types in the
        // same sequence, or every later field, subclass fields included, is misread.
        dest.writeLong(this.id);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.updateTime);
        dest.writeLong(this.classId);
        dest.writeString(className);
        dest.writeString(latitude);
        dest.writeString(longitude);

        dest.writeLong(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeString(this.realName);
        // writeParcelable records the class name, letting readParcelable locate InfoSchool's
        // CREATOR through the class loader passed there.
        dest.writeParcelable(this.school, flags);
        dest.writeString(this.headUrl);
        dest.writeString(this.effective_range);
        // Each element goes through InfoMedia.writeToParcel, and a null list is preserved as null.
        dest.writeTypedList(this.mediaList);
    }

    public Info() {
    }

    /**
     * Reads must mirror writeToParcel exactly, and subclasses rely on this constructor leaving the
     * parcel positioned at their first field.
     */
    protected Info(Parcel in) {
        this.id = in.readLong();
        this.status = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.updateTime = in.readString();
        this.classId = in.readLong();
        this.className = in.readString();
        latitude = in.readString();
        longitude = in.readString();

        this.userId = in.readLong();
        this.nickName = in.readString();
        this.content = in.readString();
        this.realName = in.readString();
        this.school = in.readParcelable(InfoSchool.class.getClassLoader());
        this.headUrl = in.readString();
        this.effective_range = in.readString();
        // Rebuilds the list through InfoMedia.CREATOR in its written order.
        this.mediaList = in.createTypedArrayList(InfoMedia.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
