/*
 * Holds the ids and names of a chosen school and an optional campus in Parcelable form. Null ids
 * from the School and Campus objects are stored as 0.
 */
package com.zalravio.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;

/**
 * A picked school and campus, as the select-school page hands it back and SelectSchoolEvent keeps
 * it. Without a campus, campusId is 0 and campusName and city are null.
 */
public class SelectSchoolResult implements Parcelable {
    public long schoolId;
    public String schoolName;
    public long campusId;
    public String campusName;
    public String city;

    public SelectSchoolResult(@NonNull School school, @Nullable Campus campus) {
        // A null school id becomes 0, so schoolId 0 means the id was absent.
        schoolId = school.id == null ? 0 : school.id;
        schoolName = school.name;
        if (campus != null) {
            // A campus whose id is null also gets campusId 0, the same value as having no campus
            // at all.
            campusId = campus.id == null ? 0 : campus.id;
            campusName = campus.name;
            city = campus.city;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: school id, school name,
     * campus id, campus name, city. Both must change together.
     */
    protected SelectSchoolResult(Parcel in) {
        schoolId = in.readLong();
        schoolName = in.readString();
        campusId = in.readLong();
        campusName = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(schoolId);
        dest.writeString(schoolName);
        dest.writeLong(campusId);
        dest.writeString(campusName);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectSchoolResult> CREATOR = new Creator<SelectSchoolResult>() {
        @Override
        public SelectSchoolResult createFromParcel(Parcel in) {
            return new SelectSchoolResult(in);
        }

        @Override
        public SelectSchoolResult[] newArray(int size) {
            return new SelectSchoolResult[size];
        }
    };
}
