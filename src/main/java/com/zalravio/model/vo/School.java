package com.zalravio.model.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A school as cached in the School table. id is a nullable INTEGER primary key, as the schema in
 * CacheDatabase_Impl expects. pinyin is the spelling the school list is sorted and indexed by.
 */
@Entity
public class School {

    @PrimaryKey
    @SerializedName("school_id")
    public Long id;
    @SerializedName("school_name")
    public String name;
    @SerializedName("pinyin")
    public String pinyin;
}
