/*
 * Info subtype for student-community posts that appends infoType to the parcel after the base
 * fields. Both getInfoType and getCommentType resolve to SCHOOL_CIRCLE unless infoType names
 * another type.
 */
package com.zalravio.model.vo;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CircleInfo extends Info {

    public static final Creator<CircleInfo> CREATOR = new Creator<CircleInfo>() {
        @Override
        public CircleInfo createFromParcel(Parcel in) {
            return new CircleInfo(in);
        }

        @Override
        public CircleInfo[] newArray(int size) {
            return new CircleInfo[size];
        }
    };

    @SerializedName("comments")
    public int commentCount;
    @SerializedName("info_type")
    public String infoType = "";

    public CircleInfo() {
    }

    protected CircleInfo(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel, which writes infoType last.
        infoType = in.readString();
    }

    @Override
    public String getInfoType() {
        // Both null and empty fall back here. For example, the default "" yields
        // "STUDENT_COMMUNITY", unlike BegInfo, where only null falls back.
        return !TextUtils.isEmpty(infoType) ?
                infoType
                : SCHOOL_CIRCLE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(infoType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getCommentType() {
        // Fixed key for comment requests, ignoring infoType.
        return SCHOOL_CIRCLE;
    }
}
