/*
 * Reads every row of tbl_card through the given RoomDatabase and turns each row into an
 * OldCardModel. The query is taken from a pool and run, and the four columns are looked up by
 * name. Each row passes its token, mask and expiry to the constructor and its id to setId. The
 * cursor is closed and the query released in finally, so both are freed even when a column lookup
 * throws.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OldCardDao_Impl implements OldCardDao {
  private final RoomDatabase __db;

  public OldCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<OldCardModel> getAllCards() {
    final String _sql = "SELECT * FROM tbl_card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks any of these four columns, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
      // Sized to the row count, so filling it never has to grow it.
      final List<OldCardModel> _result = new ArrayList<OldCardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OldCardModel _item;
        final String _tmpToken;
        // A SQL NULL becomes a Java null here instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpMask;
        if (_cursor.isNull(_cursorIndexOfMask)) {
          _tmpMask = null;
        } else {
          _tmpMask = _cursor.getString(_cursorIndexOfMask);
        }
        final String _tmpExpDate;
        if (_cursor.isNull(_cursorIndexOfExpDate)) {
          _tmpExpDate = null;
        } else {
          _tmpExpDate = _cursor.getString(_cursorIndexOfExpDate);
        }
        _item = new OldCardModel(_tmpToken,_tmpMask,_tmpExpDate);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The table's columns need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
