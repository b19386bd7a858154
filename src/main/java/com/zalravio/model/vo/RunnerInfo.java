package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RunnerInfo extends Info {

    public static final Creator<RunnerInfo> CREATOR = new Creator<RunnerInfo>() {
        @Override
        public RunnerInfo createFromParcel(Parcel in) {
            return new RunnerInfo(in);
        }

        @Override
        public RunnerInfo[] newArray(int size) {
            return new RunnerInfo[size];
        }
    };

    /**
     * Same keys as PublishRunner. expectTime is read from send_wish_time.
     */
    @SerializedName("gender")
    public String gender;
    @SerializedName("reward")
    public String reward;
    @SerializedName("start_address")
    public String startAddress;
    @SerializedName("end_address")
    public String endAddress;
    @SerializedName("send_wish_time")
    public String expectTime;

    /**
     * Appends gender, reward, startAddress, endAddress and expectTime after the Info fields, and
     * RunnerInfo(Parcel) reads them in the same order. All five are strings, so a mismatch swaps
     * values silently.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(gender);
        dest.writeString(reward);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeString(expectTime);
    }

    public RunnerInfo() {
    }

    protected RunnerInfo(Parcel in) {
        super(in);
        gender = in.readString();
        reward = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        expectTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed type; the inherited getCommentType returns it too.
     */
    @Override
    public String getInfoType() {
        return RUNNER;
    }
}
