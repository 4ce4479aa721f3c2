/*
 * Implements CardDao on a Room database for the cards table, whose seven columns map to
 * CardModel's id, token, mask, exp date, type, card type and card name. The constructor builds one
 * adapter or reusable statement per kind of write. Each write method checks it is not inside a
 * suspending transaction, binds its arguments, and then runs in its own transaction, so a failure
 * rolls that call back. Each read method acquires a pooled RoomSQLiteQuery, turns the cursor rows
 * into CardModel objects, and closes the cursor and releases the query in finally. The type
 * filters treat the two bank-card type strings as one group.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  // The database that every adapter, shared statement and query uses; each write method opens and
  // closes its own transaction on it.
  private final RoomDatabase __db;

  // Inserts CardModel rows; its bind fills the seven placeholders in column order from the model's
  // getters.
  private final EntityInsertionAdapter<CardModel> __insertionAdapterOfCardModel;

  // Deletes one CardModel row, matched on its id alone.
  private final EntityDeletionOrUpdateAdapter<CardModel> __deletionAdapterOfCardModel;

  // Overwrites one CardModel row in full, matched on its id.
  private final EntityDeletionOrUpdateAdapter<CardModel> __updateAdapterOfCardModel;

  // Each SharedSQLiteStatement field wraps one fixed SQL text so that a compiled statement can be
  // reused across calls; every acquire below is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBankCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonBankCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMask;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only stores the database and creates the adapter and statement objects, each of which defines
  // its SQL in createQuery.
  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardModel = new EntityInsertionAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of an id of 0, so a model whose id is 0 is inserted with
        // a NULL _id rather than 0; OR ABORT makes a constraint conflict abort the statement with
        // an exception.
        return "INSERT OR ABORT INTO `cards` (`_id`,`token`,`mask`,`exp`,`type`,`cardType`,`cardName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        // The id goes in as a long, so it is never null. Each string field below is checked first
        // and bound as SQL NULL when absent, because bindString is never passed null.
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getMask() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMask());
        }
        // getExpDate feeds the exp column; the model's name and the column name differ here and in
        // every read below.
        if (value.getExpDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardType());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardName());
        }
      }
    };
    this.__deletionAdapterOfCardModel = new EntityDeletionOrUpdateAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // Only _id is bound, so the model's other fields are ignored; a model whose id matches no
        // row deletes nothing and raises no error.
        return "DELETE FROM `cards` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCardModel = new EntityDeletionOrUpdateAdapter<CardModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, null fields included, and the same id fills both the SET and
        // the WHERE, so the row keeps its _id. For id 7, the row with _id 7 takes all of the
        // model's current values.
        return "UPDATE OR ABORT `cards` SET `_id` = ?,`token` = ?,`mask` = ?,`exp` = ?,`type` = ?,`cardType` = ?,`cardName` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getMask() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMask());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardType());
        }
        if (value.getCardName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardName());
        }
        // The eighth placeholder is the WHERE id, bound from the same getId as the first.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, whatever its type.
        final String _query = "DELETE FROM cards";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBankCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two bank type strings form one group here and in the matching select; adding a bank
        // type means changing both of these lists and the two NOT IN lists.
        final String _query = "DELETE FROM cards WHERE type IN ('BANKCARD', 'BANKCARD_ADYEN')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNonBankCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose type is NULL is not matched, because NULL NOT IN a list yields NULL in SQL.
        // Such rows survive both this delete and the bank delete, and only deleteAllCards removes
        // them.
        final String _query = "DELETE FROM cards WHERE type NOT IN ('BANKCARD', 'BANKCARD_ADYEN')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding null here matches nothing, since token = NULL is never true in SQL; the same
        // holds for the mask delete, the token update and the token select.
        final String _query = "DELETE FROM cards WHERE token = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this mask is removed, so cards that share a mask are deleted together.
        final String _query = "DELETE FROM cards WHERE mask = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new cardName is the first placeholder and the token the second, so the order of the
        // method's arguments differs from the SQL order.
        final String _query = "UPDATE cards SET cardName = ? WHERE token = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cardName comes first, then the _id that selects the row.
        final String _query = "UPDATE cards SET cardName = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by _id directly, without the CardModel that the delete adapter needs.
        final String _query = "DELETE FROM cards WHERE _id = ?";
        return _query;
      }
    };
  }

  // All the given models go in one transaction. If any insert aborts, the exception skips
  // setTransactionSuccessful and endTransaction rolls back every row of this call. An empty array
  // commits an empty transaction.
  @Override
  public void insertAll(CardModel... cardModels) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardModel.insert(cardModels);
      // Reached only if the insert did not throw; endTransaction in finally then commits, and
      // otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CardModel cardModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by the bound id; its row count is not returned to the caller.
      __deletionAdapterOfCardModel.handle(cardModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CardModel cardModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing changes and no error is raised.
      __updateAdapterOfCardModel.handle(cardModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table with one statement in one transaction.
  @Override
  public void deleteAllCards() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in
    // finally, so it is returned even when the delete throws. The row count from
    // executeUpdateDelete is not used.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCards.release(_stmt);
    }
  }

  // Removes the rows of both bank types at once.
  @Override
  public void deleteAllBankCards() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteAllCards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBankCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBankCards.release(_stmt);
    }
  }

  // Removes every row whose type is non-NULL and is not a bank type.
  @Override
  public void deleteAllNonBankCards() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as the other statement-based writes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonBankCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNonBankCards.release(_stmt);
    }
  }

  // Removes every row with the given token, which may be more than one row.
  @Override
  public void deleteByToken(String token) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; a null token is bound as NULL and deletes
    // no row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method drops, so
      // callers cannot tell whether a card was found.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByToken.release(_stmt);
    }
  }

  // The parameter named token is bound as the mask value, so every row whose mask equals it is
  // removed.
  @Override
  public void deleteByMask(String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMask.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMask.release(_stmt);
    }
  }

  // The cardType argument is written into the cardName column, and every row that shares the token
  // is changed, not just one.
  @Override
  public void updateByToken(String token, String cardType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByToken.acquire();
    int _argIndex = 1;
    if (cardType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardType);
    }
    // Index 2 is the token in the WHERE clause.
    _argIndex = 2;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByToken.release(_stmt);
    }
  }

  // Sets cardName on the rows whose _id equals id; an unknown id changes nothing.
  @Override
  public void updateById(long id, String cardName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
    int _argIndex = 1;
    if (cardName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateById.release(_stmt);
    }
  }

  // An id with no row deletes nothing and raises no error.
  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is a primitive long, so there is no null branch here.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the rows whose type is exactly ATTRIBUTING; an empty table or no match gives an empty
  // list, never null.
  @Override
  public List<CardModel> getAllAttrCodes() {
    final String _sql = "SELECT * FROM cards WHERE type = 'ATTRIBUTING'";
    // Acquires a pooled query object with zero bind arguments; it is released in finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs before the query, so a call inside a suspending transaction fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name. A missing column throws before any row is read,
      // so renaming a column in the table breaks this read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      // Sized from the row count so that the list does not grow while it fills.
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        final String _tmpToken;
        // Each nullable string column is checked with isNull and left null instead of being read.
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        // The constructor takes no id, so _id is read separately and set afterwards; without
        // setId, each model would keep whatever id CardModel starts with.
        _item = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table, in whatever order SQLite gives them, as the query has no ORDER
  // BY.
  @Override
  public List<CardModel> getAllCards() {
    final String _sql = "SELECT * FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        final String _tmpToken;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns taxi-card rows only, each built the same way as in getAllAttrCodes.
  @Override
  public List<CardModel> getAllTaxiCards() {
    // Only rows whose type is exactly TAXICARD.
    final String _sql = "SELECT * FROM cards WHERE type = 'TAXICARD'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        final String _tmpToken;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardModel> getAllBankCards() {
    // Uses the same two bank type strings as deleteAllBankCards, so what this returns is what that
    // delete removes.
    final String _sql = "SELECT * FROM cards WHERE type IN ('BANKCARD', 'BANKCARD_ADYEN')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        final String _tmpToken;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CardModel> getAllNonBankCards() {
    // NULL-type rows appear in neither this list nor the bank list, so the two results together
    // can hold fewer rows than getAllCards.
    final String _sql = "SELECT * FROM cards WHERE type NOT IN ('BANKCARD', 'BANKCARD_ADYEN')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final List<CardModel> _result = new ArrayList<CardModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardModel _item;
        final String _tmpToken;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _item = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the first matching row; when several rows share a token, which one comes back is
  // not fixed, as the query has no ORDER BY.
  @Override
  public CardModel getCardByToken(String token) {
    final String _sql = "SELECT * FROM cards WHERE token = ?";
    // One bind argument, filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
      final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "cardName");
      final CardModel _result;
      // moveToFirst is false for an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpToken;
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCardType;
        if (_cursor.isNull(_cursorIndexOfCardType)) {
          _tmpCardType = null;
        } else {
          _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
        }
        final String _tmpCardName;
        if (_cursor.isNull(_cursorIndexOfCardName)) {
          _tmpCardName = null;
        } else {
          _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
        }
        _result = new CardModel(_tmpToken,_tmpMask,_tmpExpDate,_tmpType,_tmpCardType,_tmpCardName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No matching row, or a null token, gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields one row, which is 0 for an empty table; the else branch only guards
    // an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here is read and bound as a string or a long, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
