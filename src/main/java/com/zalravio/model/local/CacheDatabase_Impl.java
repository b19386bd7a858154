/*
 * Concrete Room database for the School and Campus cache. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates the tables on first open, turns on foreign keys and change
 * tracking on each open, and checks after a migration that both tables have the expected layout.
 * schoolDao builds one SchoolDao_Impl when first asked and returns it to all later callers, and
 * clearAllTables empties both tables inside a transaction. The schema text here and the two hash
 * strings passed to RoomOpenHelper have to agree, or opening the database fails.
 */
package com.zalravio.model.local;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class CacheDatabase_Impl extends CacheDatabase {
  /**
   * Volatile so the unlocked read in schoolDao sees an instance that another thread has fully
   * built.
   */
  private volatile SchoolDao _schoolDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1; the two strings after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the stored value on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // School uses id as its primary key, and every column, id included, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `School` (`id` INTEGER, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // Campus rows point at School through schoolId; deleting a school deletes its campuses,
        // while a change to a school's id is not carried over.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Campus` (`id` INTEGER, `schoolId` INTEGER, `name` TEXT, `address` TEXT, `province` TEXT, `city` TEXT, `township` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`schoolId`) REFERENCES `School`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the tables, this index has no IF NOT EXISTS guard, so running it when the index
        // already exists would fail.
        _db.execSQL("CREATE  INDEX `index_Campus_schoolId` ON `Campus` (`schoolId`)");
        // Keeps the schema identity in a fixed row so a later open can compare it with the hash
        // the helper expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"818345e484da909e1567edd71aad7430\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables; SQLite drops the Campus index together with its table.
        _db.execSQL("DROP TABLE IF EXISTS `School`");
        _db.execSQL("DROP TABLE IF EXISTS `Campus`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the create event to each callback registered on the builder, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle before anything else so the database object and the tracker work
        // on this connection.
        mDatabase = _db;
        // SQLite keeps foreign keys off for each new connection, so they are switched on at every
        // open for the Campus cascade to take effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up before user callbacks run, so those callbacks already run with
        // it in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of School, giving each column its name, type, not-null flag
        // and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsSchool = new HashMap<String, TableInfo.Column>(3);
        _columnsSchool.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSchool.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSchool.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchool = new TableInfo("School", _columnsSchool, _foreignKeysSchool, _indicesSchool);
        // Reads the real table from the migrated file; any difference in columns, keys or indices
        // throws and stops the open.
        final TableInfo _existingSchool = TableInfo.read(_db, "School");
        if (! _infoSchool.equals(_existingSchool)) {
          throw new IllegalStateException("Migration didn't properly handle School(com.zalravio.model.vo.School).\n"
                  + " Expected:\n" + _infoSchool + "\n"
                  + " Found:\n" + _existingSchool);
        }
        final HashMap<String, TableInfo.Column> _columnsCampus = new HashMap<String, TableInfo.Column>(8);
        _columnsCampus.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCampus.put("schoolId", new TableInfo.Column("schoolId", "INTEGER", false, 0));
        _columnsCampus.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCampus.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsCampus.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsCampus.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCampus.put("township", new TableInfo.Column("township", "TEXT", false, 0));
        _columnsCampus.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampus = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the delete action, the update action, then local and
        // referenced columns, matching the CREATE TABLE statement.
        _foreignKeysCampus.add(new TableInfo.ForeignKey("School", "CASCADE", "NO ACTION",Arrays.asList("schoolId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCampus = new HashSet<TableInfo.Index>(1);
        _indicesCampus.add(new TableInfo.Index("index_Campus_schoolId", false, Arrays.asList("schoolId")));
        final TableInfo _infoCampus = new TableInfo("Campus", _columnsCampus, _foreignKeysCampus, _indicesCampus);
        final TableInfo _existingCampus = TableInfo.read(_db, "Campus");
        if (! _infoCampus.equals(_existingCampus)) {
          throw new IllegalStateException("Migration didn't properly handle Campus(com.zalravio.model.vo.Campus).\n"
                  + " Expected:\n" + _infoCampus + "\n"
                  + " Found:\n" + _existingCampus);
        }
      }
    }, "818345e484da909e1567edd71aad7430", "7e2bd44689cdf880a9eeb56b446b3907");
    // Gives the callback to the SQLite helper factory from the configuration, under the configured
    // database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are told about changes to these two tables.
    return new InvalidationTracker(this, "School","Campus");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign-key checks need API 21; older devices switch foreign keys off around the
    // deletes instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Puts constraint checks off until commit, so the order of the two deletes cannot trip
        // them.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Where foreign keys are on, this delete also cascades to Campus; the next line clears any
      // rows that remain.
      _db.execSQL("DELETE FROM `School`");
      _db.execSQL("DELETE FROM `Campus`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; if setTransactionSuccessful was not reached, the deletes are
      // rolled back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open
      // and the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SchoolDao schoolDao() {
    // Double-checked locking: once the DAO exists the lock is skipped, and the second check inside
    // the lock stops two threads from building separate instances.
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_Impl(this);
        }
        return _schoolDao;
      }
    }
  }
}
