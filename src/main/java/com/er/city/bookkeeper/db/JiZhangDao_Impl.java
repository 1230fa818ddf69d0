/*
 * Stores JiZhangEntity records in a Room database and reads them back, implementing JiZhangDao. An
 * insert runs as a suspending write transaction through CoroutinesRoom.execute and returns the new
 * row id. Each of the two loads prepares its query once, then passes CoroutinesRoom.createFlow a
 * Callable that runs the query again when the JiZhangEntity table changes, turning each cursor row
 * into an entity by column name. A query object goes back to Room only when its Callable is
 * finalized, so it lives as long as the flow that uses it.
 */
package com.er.city.bookkeeper.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.er.city.bookkeeper.entity.JiZhangEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JiZhangDao_Impl implements JiZhangDao {
  // The database that every query and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the insert SQL is written only
  // once.
  private final EntityInsertionAdapter<JiZhangEntity> __insertionAdapterOfJiZhangEntity;

  public JiZhangDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJiZhangEntity = new EntityInsertionAdapter<JiZhangEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR ABORT, a constraint conflict such as a duplicate key makes the insert
        // fail and does not replace the row. The column order here sets the placeholder indices 1
        // to 8 that bind() fills.
        return "INSERT OR ABORT INTO `JiZhangEntity` (`num`,`icon`,`incomeExpenseTime`,`remarks`,`isIncome`,`jiZhangType`,`createDate`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Copies each entity field into the placeholder of the same position in the INSERT column
      // list.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, JiZhangEntity value) {
        statement.bindLong(1, value.getNum());
        statement.bindLong(2, value.getIcon());
        statement.bindLong(3, value.getIncomeExpenseTime());
        // remarks can be null, and a null has to be bound with bindNull rather than bindString.
        if (value.getRemarks() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRemarks());
        }
        final int _tmp;
        // SQLite has no boolean type, so isIncome is stored as 1 or 0. The read path turns any
        // non-zero value back into true.
        _tmp = value.isIncome() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getJiZhangType());
        statement.bindLong(7, value.getCreateDate());
        // A null id is stored as SQL NULL. Any other id is bound as a number.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getId());
        }
      }
    };
  }

  // Suspends until the insert finishes. The Continuation is the caller's coroutine, and true tells
  // Room the work runs in a transaction. The result is the row id from insertAndReturnId.
  @Override
  public Object insertJiZhangEntity(final JiZhangEntity jiZhangEntity,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The commit needs begin, then setTransactionSuccessful, then endTransaction. If the
        // insert throws, the success mark is skipped and endTransaction in the finally block rolls
        // the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfJiZhangEntity.insertAndReturnId(jiZhangEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // BETWEEN includes both ends. With startDate 100 and endDate 200, rows whose incomeExpenseTime
  // is 100, 150 or 200 are all returned. Rows are ordered by createDate, not by incomeExpenseTime.
  @Override
  public Flow<List<JiZhangEntity>> loadAllJiZhangEntityByMonth(final long startDate,
      final long endDate) {
    final String _sql = "SELECT * FROM JiZhangEntity WHERE incomeExpenseTime BETWEEN ? AND ? ORDER BY createDate ASC";
    // Reserves two arguments. Binding indices start at 1, so startDate fills the first ? and
    // endDate the second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // false means the read does not run in a transaction. Listing "JiZhangEntity" makes the flow
    // run the Callable again and emit a new list after any write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"JiZhangEntity"}, new Callable<List<JiZhangEntity>>() {
      @Override
      public List<JiZhangEntity> call() throws Exception {
        // Each emission opens a new cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the column order of SELECT * does not
          // matter. A column missing from the table throws.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIncomeExpenseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeExpenseTime");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfJiZhangType = CursorUtil.getColumnIndexOrThrow(_cursor, "jiZhangType");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count in advance, so filling it never needs to grow it.
          // With no rows the result is an empty list, not null.
          final List<JiZhangEntity> _result = new ArrayList<JiZhangEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JiZhangEntity _item;
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final long _tmpIncomeExpenseTime;
            _tmpIncomeExpenseTime = _cursor.getLong(_cursorIndexOfIncomeExpenseTime);
            final String _tmpRemarks;
            // SQL NULL is checked before reading, because a nullable text column must map to a
            // null String.
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final boolean _tmpIsIncome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp != 0;
            final int _tmpJiZhangType;
            _tmpJiZhangType = _cursor.getInt(_cursorIndexOfJiZhangType);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final Integer _tmpId;
            // id is checked for NULL before getInt, which would otherwise give a number, so a
            // missing id stays null in the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new JiZhangEntity(_tmpNum,_tmpIcon,_tmpIncomeExpenseTime,_tmpRemarks,_tmpIsIncome,_tmpJiZhangType,_tmpCreateDate,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      // The statement is released only here, because the flow can run the Callable many times with
      // the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same row mapping as the monthly query, but over the whole table with no date filter, ordered
  // by createDate ascending.
  @Override
  public Flow<List<JiZhangEntity>> loadAllJiZhangEntity() {
    final String _sql = "SELECT * FROM JiZhangEntity ORDER BY createDate ASC";
    // Needs zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"JiZhangEntity"}, new Callable<List<JiZhangEntity>>() {
      @Override
      public List<JiZhangEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIncomeExpenseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "incomeExpenseTime");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfJiZhangType = CursorUtil.getColumnIndexOrThrow(_cursor, "jiZhangType");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<JiZhangEntity> _result = new ArrayList<JiZhangEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JiZhangEntity _item;
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final long _tmpIncomeExpenseTime;
            _tmpIncomeExpenseTime = _cursor.getLong(_cursorIndexOfIncomeExpenseTime);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final boolean _tmpIsIncome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp != 0;
            final int _tmpJiZhangType;
            _tmpJiZhangType = _cursor.getInt(_cursorIndexOfJiZhangType);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new JiZhangEntity(_tmpNum,_tmpIcon,_tmpIncomeExpenseTime,_tmpRemarks,_tmpIsIncome,_tmpJiZhangType,_tmpCreateDate,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every entity field maps straight to an SQLite integer or
  // text type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
