/*
 * Parcelable, Gson-mapped media item holding a type string and a URL, written and read in
 * type-then-url order.
 */
package com.zalravio.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoMedia implements Parcelable {

    @SerializedName("media_type")
    public String type;
    /**
     * url is filled from the JSON key media_name.
     */
    @SerializedName("media_name")
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    public InfoMedia() {
    }

    /**
     * Builds an entry from a URL and sets its type to "png", whatever the URL's extension.
     */
    public InfoMedia(String url) {
        this.url = url;
        this.type = "png";
    }

    /**
     * Reads type before url, mirroring writeToParcel; swapping the order on one side would
     * exchange the two values.
     */
    protected InfoMedia(Parcel in) {
        this.type = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoMedia> CREATOR = new Creator<InfoMedia>() {
        @Override
        public InfoMedia createFromParcel(Parcel source) {
            return new InfoMedia(source);
        }

        @Override
        public InfoMedia[] newArray(int size) {
            return new InfoMedia[size];
        }
    };
}
