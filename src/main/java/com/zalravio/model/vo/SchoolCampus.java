package com.zalravio.model.vo;

import androidx.room.Relation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A school together with its campuses. Room fills it from the School row plus the Campus rows
 * whose schoolId is the school's id; Gson fills it from the get_all_schools response, where each
 * school lists its campuses.
 */
public class SchoolCampus extends School {

    /**
     * Empty, not null, when Room finds no campus for the school. From Gson it stays null when the
     * key is absent.
     */
    @Relation(parentColumn = "id", entityColumn = "schoolId")
    @SerializedName("campus_list")
    public List<Campus> campusList;
}
