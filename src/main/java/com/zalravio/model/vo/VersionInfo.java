package com.zalravio.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The latest app version from the server. force is 1 for an update that must be installed.
 */
public class VersionInfo implements Parcelable {

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @SerializedName("title")
    public String title;
    @SerializedName("version_name")
    public String versionName;
    @SerializedName("content")
    public String content;
    /**
     * Download address of the apk.
     */
    @SerializedName("url")
    public String url;
    @SerializedName("force")
    public int force;

    public VersionInfo() {
    }

    /**
     * Order is title, versionName, content, url, force, and VersionInfo(Parcel) reads in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(versionName);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeInt(force);
    }

    protected VersionInfo(Parcel in) {
        title = in.readString();
        versionName = in.readString();
        content = in.readString();
        url = in.readString();
        force = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
