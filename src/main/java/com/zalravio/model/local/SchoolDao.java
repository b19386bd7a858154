package com.zalravio.model.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;
import com.zalravio.model.vo.SchoolCampus;

import java.util.List;

/**
 * 学校与校区的本地缓存
 * Writes must run off the main thread; the LiveData query runs on Room's own executor.
 */
@Dao
public interface SchoolDao {

    /**
     * Every school with its campuses, sorted by pinyin. The LiveData emits again after any write to
     * School or Campus.
     */
    @Transaction
    @Query("SELECT * FROM School ORDER BY pinyin")
    LiveData<List<SchoolCampus>> getAllSchoolCampus();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchools(List<School> schools);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCampuses(List<Campus> campuses);

    /**
     * Campus rows go with their schools through the foreign key's ON DELETE CASCADE.
     */
    @Query("DELETE FROM School")
    void deleteAllSchools();

    /**
     * Replaces the whole cache in one transaction, so observers never see it half written.
     * Schools are inserted before campuses, whose foreign key needs them.
     */
    @Transaction
    default void replaceAll(List<School> schools, List<Campus> campuses) {
        deleteAllSchools();
        insertSchools(schools);
        insertCampuses(campuses);
    }
}
