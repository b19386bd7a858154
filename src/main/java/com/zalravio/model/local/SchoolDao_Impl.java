/*
 * Moves School and Campus rows between SQLite and objects. The constructor compiles three
 * statements once (two INSERT OR REPLACE adapters and a DELETE on School), and every write reuses
 * them on the same database handle. The LiveData read walks the School rows twice: first it
 * collects their ids, then it runs a batched IN query that fills a campus list for each id, and
 * finally it builds one SchoolCampus per row with that list attached. replaceAll wraps the
 * interface's default method in an outer transaction, so its delete and both inserts commit
 * together.
 */
package com.zalravio.model.local;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.School;
import com.zalravio.model.vo.SchoolCampus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SchoolDao, in the form Room's annotation processor generates. Every
 * write runs in a transaction, and beginTransaction throws on the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_Impl implements SchoolDao {
  // Every statement, query and transaction in this class runs on this database; it is set once in
  // the constructor.
  private final RoomDatabase __db;

  // Uses the SQL from createQuery and calls bind once for each School in the list passed to
  // insert.
  private final EntityInsertionAdapter<School> __insertionAdapterOfSchool;

  private final EntityInsertionAdapter<Campus> __insertionAdapterOfCampus;

  // Compiled once and handed out by acquire; every acquire must be paired with a release, or the
  // shared statement stays locked.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSchools;

  public SchoolDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `School` (`id`,`name`,`pinyin`) VALUES (?,?,?)";
      }

      // Each nullable field is bound as SQL NULL rather than skipped, so a reused statement never
      // keeps a value from the previous entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        // Indexes are 1-based and follow the column list in createQuery.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.pinyin == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pinyin);
        }
      }
    };
    this.__insertionAdapterOfCampus = new EntityInsertionAdapter<Campus>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the parameter indexes in bind below: schoolId is 2 and pinyin
        // is 8.
        return "INSERT OR REPLACE INTO `Campus` (`id`,`schoolId`,`name`,`address`,`province`,`city`,`township`,`pinyin`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Campus value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.schoolId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.schoolId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.township == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.township);
        }
        if (value.pinyin == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.pinyin);
        }
      }
    };
    this.__preparedStmtOfDeleteAllSchools = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM School";
        return _query;
      }
    };
  }

  @Override
  public void insertSchools(final List<School> schools) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement is bound and executed once per list element; an empty list writes nothing,
      // but the transaction still commits.
      __insertionAdapterOfSchool.insert(schools);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCampuses(final List<Campus> campuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCampus.insert(campuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<School> schools, final List<Campus> campuses) {
    // The nested transactions of the three calls join this one, so all of it commits or none.
    __db.beginTransaction();
    try {
      // Runs the interface's default body, so the delete and the two inserts happen in that order
      // inside the transaction opened above.
      SchoolDao.super.replaceAll(schools, campuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSchools() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block after
    // endTransaction, so the statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSchools.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that this returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSchools.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SchoolCampus>> getAllSchoolCampus() {
    final String _sql = "SELECT * FROM School ORDER BY pinyin";
    // Has no parameters, so nothing is bound; the object lives as long as the LiveData's callable
    // and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both tables, since the campus lists come from Campus. The query runs inside a
    // transaction, so schools and campuses are read from the same state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Campus","School"}, true, new Callable<List<SchoolCampus>>() {
      @Override
      public List<SchoolCampus> call() throws Exception {
        // call runs again each time either observed table changes, and it rebuilds the whole list
        // from scratch each time.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Throws if the School table lacks any of these columns, unlike the lenient
            // getColumnIndex used for campuses.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            // First pass: one empty campus list per school id. A school with a null id gets no
            // entry and ends up with an empty list.
            final LongSparseArray<ArrayList<Campus>> _collectionCampusList = new LongSparseArray<ArrayList<Campus>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Campus> _tmpCampusListCollection = _collectionCampusList.get(_tmpKey);
                if (_tmpCampusListCollection == null) {
                  _tmpCampusListCollection = new ArrayList<Campus>();
                  _collectionCampusList.put(_tmpKey, _tmpCampusListCollection);
                }
              }
            }
            // Rewinds to before the first row, so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the ArrayLists in place; the second pass attaches these same list objects to
            // the schools.
            __fetchRelationshipCampusAscomzalraviomodelvoCampus(_collectionCampusList);
            // Second pass: build each SchoolCampus and attach its filled list.
            final List<SchoolCampus> _result = new ArrayList<SchoolCampus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SchoolCampus _item;
              _item = new SchoolCampus();
              if (_cursor.isNull(_cursorIndexOfId)) {
                _item.id = null;
              } else {
                _item.id = _cursor.getLong(_cursorIndexOfId);
              }
              // Read without null checks, because getString returns null for a NULL column.
              _item.name = _cursor.getString(_cursorIndexOfName);
              _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
              ArrayList<Campus> _tmpCampusListCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpCampusListCollection_1 = _collectionCampusList.get(_tmpKey_1);
              }
              // Reached only when the id is NULL: no list was made for it in the first pass, so
              // the school gets an empty one.
              if (_tmpCampusListCollection_1 == null) {
                _tmpCampusListCollection_1 = new ArrayList<Campus>();
              }
              _item.campusList = _tmpCampusListCollection_1;
              _result.add(_item);
            }
            // Marks the read-only transaction successful, so endTransaction ends it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each school's list with the Campus rows whose schoolId is that school's id. The ids are
   * bound as parameters, at most MAX_BIND_PARAMETER_CNT per query; larger maps are split.
   */
  private void __fetchRelationshipCampusAscomzalraviomodelvoCampus(final LongSparseArray<ArrayList<Campus>> _map) {
    // An empty School table gives an empty map, so no campus query runs.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Campus>> _tmpInnerMap = new LongSparseArray<ArrayList<Campus>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk shares the caller's ArrayList values, so filling a chunk fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCampusAscomzalraviomodelvoCampus(_tmpInnerMap);
          // A fresh map is started once the recursive call for the full chunk has returned.
          _tmpInnerMap = new LongSparseArray<ArrayList<Campus>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, such as the 5 ids in the example above.
      if(_tmpIndex > 0) {
        __fetchRelationshipCampusAscomzalraviomodelvoCampus(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With 3 ids the finished SQL ends in "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`schoolId`,`name`,`address`,`province`,`city`,`township`,`pinyin` FROM `Campus` WHERE `schoolId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has one parameter per school id and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Parameter indexes start at 1 and follow the map's key order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the caller's transaction, so these campuses come from the same state as the
    // schools.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; if schoolId is missing, no row can be
      // matched, so the method returns and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "schoolId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndex(_cursor, "schoolId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(_cursor, "address");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndex(_cursor, "township");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndex(_cursor, "pinyin");
      while(_cursor.moveToNext()) {
        // Campus rows whose schoolId is NULL are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Campus> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Campus _item_1;
            _item_1 = new Campus();
            // A column missing from the cursor leaves that field at its default of null.
            if (_cursorIndexOfId != -1) {
              if (_cursor.isNull(_cursorIndexOfId)) {
                _item_1.id = null;
              } else {
                _item_1.id = _cursor.getLong(_cursorIndexOfId);
              }
            }
            if (_cursorIndexOfSchoolId != -1) {
              if (_cursor.isNull(_cursorIndexOfSchoolId)) {
                _item_1.schoolId = null;
              } else {
                _item_1.schoolId = _cursor.getLong(_cursorIndexOfSchoolId);
              }
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfAddress != -1) {
              _item_1.address = _cursor.getString(_cursorIndexOfAddress);
            }
            if (_cursorIndexOfProvince != -1) {
              _item_1.province = _cursor.getString(_cursorIndexOfProvince);
            }
            if (_cursorIndexOfCity != -1) {
              _item_1.city = _cursor.getString(_cursorIndexOfCity);
            }
            if (_cursorIndexOfTownship != -1) {
              _item_1.township = _cursor.getString(_cursorIndexOfTownship);
            }
            if (_cursorIndexOfPinyin != -1) {
              _item_1.pinyin = _cursor.getString(_cursorIndexOfPinyin);
            }
            // Campuses are added in cursor order; the SQL has no ORDER BY, so it does not fix
            // their order within a school.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool.
      _stmt.release();
    }
  }
}
