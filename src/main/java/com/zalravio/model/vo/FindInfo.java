/*
 * Info subtype for find postings that adds a reward string, parcelled after the base fields.
 * getInfoType returns FIND, which getCommentType inherits.
 */
package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class FindInfo extends Info {

    public static final Creator<FindInfo> CREATOR = new Creator<FindInfo>() {
        @Override
        public FindInfo createFromParcel(Parcel in) {
            return new FindInfo(in);
        }

        @Override
        public FindInfo[] newArray(int size) {
            return new FindInfo[size];
        }
    };

    @SerializedName("reward_price")
    public String reward;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and reward last, the same order the Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(reward);
    }

    public FindInfo() {
    }

    protected FindInfo(Parcel in) {
        super(in);
        reward = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getInfoType() {
        return FIND;
    }

}
