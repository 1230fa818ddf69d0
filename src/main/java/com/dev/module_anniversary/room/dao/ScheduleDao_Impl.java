/*
 * Implements ScheduleDao against Room for the schedule table. One LocalDateConverter stores each
 * LocalDate as an epoch-day integer. Inserts of any number of entities, and deletes by uid, run as
 * suspend calls, each in one transaction. The two list Flows share ScheduleListCallable and re-run
 * after any change to schedule, while the two counts are blocking calls that share count.
 */
package com.dev.module_anniversary.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dev.module_anniversary.room.converter.LocalDateConverter;
import com.dev.module_anniversary.room.entity.ScheduleEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the schedule table; dates are stored as epoch days through LocalDateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
  private final RoomDatabase __db;

  // Compiled INSERT reused for every entity in a batch.
  private final EntityInsertionAdapter<ScheduleEntity> __insertionAdapterOfScheduleEntity;

  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteScheduleById;

  public ScheduleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A uid of 0 (the default of a new entity) goes in as NULL, so SQLite assigns the row id.
    this.__insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `schedule` (`uid`,`title`,`date`,`category`,`categoryIcon`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScheduleEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getTitle());
        // The converter's result is nullable, so a null date is bound as SQL NULL instead of being
        // unboxed.
        final Long _tmp = __localDateConverter.toEpochDay(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getCategory());
        statement.bindLong(5, entity.getCategoryIcon());
      }
    };
    this.__preparedStmtOfDeleteScheduleById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedule WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertSchedule(final ScheduleEntity[] schedule,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts the array in order and returns each row id in that same order; an empty array
          // returns an empty list. If any insert throws, setTransactionSuccessful is skipped and
          // endTransaction rolls back the whole batch.
          final List<Long> _result = __insertionAdapterOfScheduleEntity.insertAndReturnIdsList(schedule);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteScheduleById(final int uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquire, bind and release are paired so the compiled DELETE can be reused by the next
        // call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScheduleById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // Rows removed, 0 when no schedule has this uid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteScheduleById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ScheduleEntity>> loadSchedulesFlow() {
    // Sorted by ascending epoch day, so day 19000 comes before 19001; rows on the same day fall
    // back to ascending uid.
    final String _sql = "SELECT * FROM schedule ORDER BY date ASC, uid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schedule"}, new ScheduleListCallable(_statement));
  }

  @Override
  public Flow<List<ScheduleEntity>> loadSchedulesByCategoryFlow(final int category) {
    final String _sql = "SELECT * FROM schedule WHERE category = ? ORDER BY date ASC, uid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once here, and the Flow keeps using it; a write to any schedule row
    // still re-runs the query, even a row in another category.
    _statement.bindLong(_argIndex, category);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schedule"}, new ScheduleListCallable(_statement));
  }

  @Override
  public int countSchedulesAll() {
    final String _sql = "SELECT COUNT(*) FROM schedule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not suspend, so the query runs on the calling thread and blocks it.
    return count(_statement);
  }

  @Override
  public int countSchedulesByCategory(final int category) {
    final String _sql = "SELECT COUNT(*) FROM schedule WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return count(_statement);
  }

  private int count(final RoomSQLiteQuery _statement) {
    // Fails fast with an exception when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch covers only a cursor with no rows; an
      // empty table still reads 0 from that row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Each count acquires a fresh query, so it is released right after its one run.
      _statement.release();
    }
  }

  /** Reads every row of the query; the Flow re-runs it whenever the schedule table changes. */
  private final class ScheduleListCallable implements Callable<List<ScheduleEntity>> {
    /**
     * Bound query kept for every re-run of its Flow and released only in finalize.
     */
    private final RoomSQLiteQuery _statement;

    ScheduleListCallable(final RoomSQLiteQuery statement) {
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<ScheduleEntity> call() throws Exception {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
        final List<ScheduleEntity> _result = new ArrayList<ScheduleEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // isNull is checked first because getLong has no way to return null.
          final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
          final LocalDate _tmpDate = __localDateConverter.fromEpochDay(_tmp);
          // A NULL date column makes the whole run throw, so the Flow delivers that exception
          // instead of a list.
          if (_tmpDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          }
          _result.add(new ScheduleEntity(_cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfTitle),
              _tmpDate, _cursor.getInt(_cursorIndexOfCategory), _cursor.getInt(_cursorIndexOfCategoryIcon)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Returns the pooled query once the callable is garbage-collected.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converter is a plain field, so no converter has to be given to the
    // database builder.
    return Collections.emptyList();
  }
}
