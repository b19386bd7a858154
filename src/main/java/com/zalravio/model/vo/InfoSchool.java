/*
 * Parcelable, Gson-mapped school location nested inside Info, holding school and campus names plus
 * the campus address, province, city and township. Info writes it with writeParcelable and reads
 * it back through CREATOR. Its six strings go to the parcel in a fixed order that the Parcel
 * constructor reads back the same way.
 */
package com.zalravio.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoSchool implements Parcelable {

    public static final Creator<InfoSchool> CREATOR = new Creator<InfoSchool>() {
        @Override
        public InfoSchool createFromParcel(Parcel in) {
            return new InfoSchool(in);
        }

        @Override
        public InfoSchool[] newArray(int size) {
            return new InfoSchool[size];
        }
    };

    @SerializedName("school_name")
    public String schoolName;
    @SerializedName("campus_name")
    public String campusName;

    /**
     * Filled from campus_address, so it holds the campus's address.
     */
    @SerializedName("campus_address")
    public String address;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("township")
    public String township;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings in a fixed order; a new field has to be appended both here and in the Parcel
        // constructor at the same position.
        dest.writeString(schoolName);
        dest.writeString(campusName);

        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(township);
    }

    public InfoSchool() {
    }

    protected InfoSchool(Parcel in) {
        // Reads mirror writeToParcel; any mismatch shifts every following string into the wrong
        // field.
        schoolName = in.readString();
        campusName = in.readString();

        address = in.readString();
        province = in.readString();
        city = in.readString();
        township = in.readString();
    }

}
