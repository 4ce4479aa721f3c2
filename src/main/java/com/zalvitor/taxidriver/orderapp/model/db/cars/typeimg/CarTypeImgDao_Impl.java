/*
 * Implements CarTypeImgDao over a RoomDatabase. The constructor builds three reusable statement
 * adapters, and each write method runs its adapter inside its own transaction. Each read acquires
 * a pooled RoomSQLiteQuery, binds the car-type name, runs it through DBUtil.query and maps the
 * Cursor into CarTypeImgEntity objects or single strings. It closes the cursor and releases the
 * query in a finally block, even when mapping throws.
 */
package com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities.CarTypeImgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarTypeImgDao_Impl implements CarTypeImgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CarTypeImgEntity> __insertionAdapterOfCarTypeImgEntity;

  private final EntityDeletionOrUpdateAdapter<CarTypeImgEntity> __deletionAdapterOfCarTypeImgEntity;

  private final EntityDeletionOrUpdateAdapter<CarTypeImgEntity> __updateAdapterOfCarTypeImgEntity;

  public CarTypeImgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarTypeImgEntity = new EntityInsertionAdapter<CarTypeImgEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity still holding the default
        // carTypeImgId of 0 inserts NULL into _id; OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `car_type_img` (`_id`,`car_type_name`,`car_type_img_url`,`car_type_img_file`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarTypeImgEntity value) {
        stmt.bindLong(1, value.carTypeImgId);
        // Android's bindString rejects null, so each nullable string column is bound as SQL NULL
        // instead.
        if (value.carTypeName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.carTypeName);
        }
        if (value.carTypeImgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.carTypeImgUrl);
        }
        if (value.carTypeImgFile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.carTypeImgFile);
        }
      }
    };
    this.__deletionAdapterOfCarTypeImgEntity = new EntityDeletionOrUpdateAdapter<CarTypeImgEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by _id alone, so only the entity's carTypeImgId matters for a delete.
        return "DELETE FROM `car_type_img` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarTypeImgEntity value) {
        stmt.bindLong(1, value.carTypeImgId);
      }
    };
    this.__updateAdapterOfCarTypeImgEntity = new EntityDeletionOrUpdateAdapter<CarTypeImgEntity>(__db) {
      @Override
      public String createQuery() {
        // The id fills both position 1 and position 5, so _id is rewritten with its own value and
        // the row is found by that same id; no matching row means nothing changes.
        return "UPDATE OR ABORT `car_type_img` SET `_id` = ?,`car_type_name` = ?,`car_type_img_url` = ?,`car_type_img_file` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarTypeImgEntity value) {
        stmt.bindLong(1, value.carTypeImgId);
        if (value.carTypeName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.carTypeName);
        }
        if (value.carTypeImgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.carTypeImgUrl);
        }
        if (value.carTypeImgFile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.carTypeImgFile);
        }
        stmt.bindLong(5, value.carTypeImgId);
      }
    };
  }

  // Inserts every entity in one transaction: if any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the whole batch, so either all entities are stored or
  // none.
  @Override
  public void insertAll(CarTypeImgEntity... carTypeImgEntities) {
    // Room's check that this thread is not inside a suspending transaction, run before any write
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarTypeImgEntity.insert(carTypeImgEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertAll; an id with no matching row commits without changing
  // anything.
  @Override
  public void delete(CarTypeImgEntity carTypeImgEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCarTypeImgEntity.handle(carTypeImgEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern; an UPDATE OR ABORT failure skips setTransactionSuccessful, so
  // endTransaction discards the change.
  @Override
  public void update(CarTypeImgEntity carTypeImgEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCarTypeImgEntity.handle(carTypeImgEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses exact = matching, unlike the LIKE lookups below; a null name binds NULL, and since name =
  // NULL is never true in SQL the count is 0.
  @Override
  public int count(String carTypeName) {
    final String _sql = "SELECT COUNT() FROM car_type_img WHERE car_type_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (carTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carTypeName);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT() yields one row, so the 0 fallback covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // release returns the RoomSQLiteQuery to Room's shared pool for reuse, so it happens last,
      // after the cursor is done.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row with no ORDER BY, so list order is whatever SQLite returns; an empty table
  // gives an empty list, not null.
  @Override
  public List<CarTypeImgEntity> getAll() {
    final String _sql = "SELECT * FROM car_type_img";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent instead of returning -1, and the
      // indices are found once before the loop.
      final int _cursorIndexOfCarTypeImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCarTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_name");
      final int _cursorIndexOfCarTypeImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_img_url");
      final int _cursorIndexOfCarTypeImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_img_file");
      // Presized from getCount, e.g. 12 rows allocate capacity 12, so the list never grows while
      // adding.
      final List<CarTypeImgEntity> _result = new ArrayList<CarTypeImgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarTypeImgEntity _item;
        final String _tmpCarTypeName;
        if (_cursor.isNull(_cursorIndexOfCarTypeName)) {
          _tmpCarTypeName = null;
        } else {
          _tmpCarTypeName = _cursor.getString(_cursorIndexOfCarTypeName);
        }
        final String _tmpCarTypeImgUrl;
        if (_cursor.isNull(_cursorIndexOfCarTypeImgUrl)) {
          _tmpCarTypeImgUrl = null;
        } else {
          _tmpCarTypeImgUrl = _cursor.getString(_cursorIndexOfCarTypeImgUrl);
        }
        final String _tmpCarTypeImgFile;
        if (_cursor.isNull(_cursorIndexOfCarTypeImgFile)) {
          _tmpCarTypeImgFile = null;
        } else {
          _tmpCarTypeImgFile = _cursor.getString(_cursorIndexOfCarTypeImgFile);
        }
        _item = new CarTypeImgEntity(_tmpCarTypeName,_tmpCarTypeImgUrl,_tmpCarTypeImgFile);
        // The constructor takes no id, so the key is set afterwards; without it each entity would
        // carry id 0, and a later delete or update would target _id 0.
        _item.carTypeImgId = _cursor.getLong(_cursorIndexOfCarTypeImgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the first row the LIKE match yields, or null when none matches.
  @Override
  public CarTypeImgEntity getEntryForCarType(String carTypeName) {
    // SQLite's LIKE matches ASCII letters case-insensitively by default and treats % and _ in the
    // argument as wildcards, e.g. "sedan" finds a row named "Sedan"; a null argument matches
    // nothing.
    final String _sql = "SELECT * FROM car_type_img WHERE car_type_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (carTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCarTypeImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCarTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_name");
      final int _cursorIndexOfCarTypeImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_img_url");
      final int _cursorIndexOfCarTypeImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_img_file");
      final CarTypeImgEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCarTypeName;
        if (_cursor.isNull(_cursorIndexOfCarTypeName)) {
          _tmpCarTypeName = null;
        } else {
          _tmpCarTypeName = _cursor.getString(_cursorIndexOfCarTypeName);
        }
        final String _tmpCarTypeImgUrl;
        if (_cursor.isNull(_cursorIndexOfCarTypeImgUrl)) {
          _tmpCarTypeImgUrl = null;
        } else {
          _tmpCarTypeImgUrl = _cursor.getString(_cursorIndexOfCarTypeImgUrl);
        }
        final String _tmpCarTypeImgFile;
        if (_cursor.isNull(_cursorIndexOfCarTypeImgFile)) {
          _tmpCarTypeImgFile = null;
        } else {
          _tmpCarTypeImgFile = _cursor.getString(_cursorIndexOfCarTypeImgFile);
        }
        _result = new CarTypeImgEntity(_tmpCarTypeName,_tmpCarTypeImgUrl,_tmpCarTypeImgFile);
        _result.carTypeImgId = _cursor.getLong(_cursorIndexOfCarTypeImgId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only car_type_img_url for the first LIKE match; a missing row and a stored NULL both
  // come back as null.
  @Override
  public String getImgUrlForCarType(String carTypeName) {
    final String _sql = "SELECT car_type_img_url FROM car_type_img WHERE car_type_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (carTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the single selected column; isNull is checked first so a NULL value becomes
        // null rather than going through getString.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getImgUrlForCarType but for car_type_img_file, with the same LIKE matching and
  // null results.
  @Override
  public String getImgFilePathForCarType(String carTypeName) {
    final String _sql = "SELECT car_type_img_file FROM car_type_img WHERE car_type_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (carTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a long or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
