/*
 * Room database at schema version 1 holding School and Campus tables, with schema export turned
 * off; callers reach the data through schoolDao.
 */
package com.zalravio.model.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;

@Database(entities = {School.class, Campus.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    public abstract SchoolDao schoolDao();
}
