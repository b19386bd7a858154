package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ShareInfo extends Info {

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    /**
     * The share classify name, under the same share_type key that PublishShareInfo sends.
     */
    @SerializedName("share_type")
    public String shareType;

    /**
     * Appends shareType after the Info fields; ShareInfo(Parcel) reads it back in the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(shareType);
    }

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        super(in);
        shareType = in.readString();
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
        return SCHOOL_SHARE;
    }
}
