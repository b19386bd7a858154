/*
 * Info subtype that appends infoType to the parcel after the base fields. Its comment type is
 * always BEG_INFO, whatever infoType holds.
 */
package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class BegInfo extends Info {

    public static final Creator<BegInfo> CREATOR = new Creator<BegInfo>() {
        @Override
        public BegInfo createFromParcel(Parcel in) {
            return new BegInfo(in);
        }

        @Override
        public BegInfo[] newArray(int size) {
            return new BegInfo[size];
        }
    };
    /**
     * Defaults to "", and getInfoType falls back to BEG_INFO only when the value is null, not when
     * it is empty.
     */
    @SerializedName("info_type")
    public String infoType = "";

    public BegInfo() {
    }

    protected BegInfo(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes infoType after all base fields.
        infoType = in.readString();
    }

    @Override
    public String getInfoType() {
        // Only null triggers the fallback; an unset field returns "" here.
        return infoType != null ? infoType : BEG_INFO;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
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
        // Comment requests use BEG_INFO even when infoType has been set to another value.
        return BEG_INFO;
    }
}
