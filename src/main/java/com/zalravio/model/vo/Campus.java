package com.zalravio.model.vo;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A campus of a school, cached in the Campus table. Deleting its School deletes it too (CASCADE).
 * Fields are declared in the table's column order; the schema hash in CacheDatabase_Impl depends
 * on it.
 */
@Entity(foreignKeys = @ForeignKey(entity = School.class,
        parentColumns = "id",
        childColumns = "schoolId",
        onDelete = ForeignKey.CASCADE),
        indices = @Index("schoolId"))
public class Campus {

    @PrimaryKey
    @SerializedName("campus_id")
    public Long id;
    /**
     * Set by SchoolRepository from the school the campus is listed under.
     */
    @SerializedName("school_id")
    public Long schoolId;
    @SerializedName("campus_name")
    public String name;
    @SerializedName("campus_address")
    public String address;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("township")
    public String township;
    @SerializedName("pinyin")
    public String pinyin;
}
