/*
 * Info subtype for help postings that adds an address and a reward, parcelled in that order after
 * the base fields. getInfoType returns HELP, and getCommentType inherits it.
 */
package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class HelpInfo extends Info {

    public static final Creator<HelpInfo> CREATOR = new Creator<HelpInfo>() {
        @Override
        public HelpInfo createFromParcel(Parcel in) {
            return new HelpInfo(in);
        }

        @Override
        public HelpInfo[] newArray(int size) {
            return new HelpInfo[size];
        }
    };

    /**
     * commentCount is not parcelled, so it reads back as 0 after a round trip.
     */
    @SerializedName("comments")
    public int commentCount;

    @SerializedName("address")
    public String address;
    @SerializedName("reward_price")
    public String reward;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes address then reward, the order the Parcel constructor reads them.
        dest.writeString(address);
        dest.writeString(reward);
    }

    public HelpInfo() {
    }

    protected HelpInfo(Parcel in) {
        super(in);
        address = in.readString();
        reward = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getInfoType() {
        return HELP;
    }

}
