/*
 * Implements MemoDao against Room for the memo table. One LocalDateTimeConverter turns each
 * LocalDateTime into epoch milliseconds, so times sort as integers. Writes run through
 * CoroutinesRoom.execute inside a transaction: insert uses the insertion adapter, while update,
 * pin and delete each bind a shared compiled statement and pass it to executeUpdateDelete, which
 * commits and then releases it. Reads share MemoListCallable, which maps every cursor row to a
 * MemoEntity. The two list Flows re-run it whenever memo changes, while getMemoById runs it once
 * and keeps only the first row.
 */
package com.dev.module_anniversary.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dev.module_anniversary.room.converter.LocalDateTimeConverter;
import com.dev.module_anniversary.room.entity.MemoEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the memo table; times are stored as epoch milliseconds through LocalDateTimeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoDao_Impl implements MemoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemoEntity> __insertionAdapterOfMemoEntity;

  // One converter instance serves both directions for every method here.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Compiled statements for updateMemo, stickyTop and deleteMemoById; each is released in
  // executeUpdateDelete after its call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemo;

  private final SharedSQLiteStatement __preparedStmtOfStickyTop;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMemoById;

  public MemoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A uid of 0 (the default of a new entity) goes in as NULL, so SQLite assigns the row id.
    this.__insertionAdapterOfMemoEntity = new EntityInsertionAdapter<MemoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `memo` (`uid`,`title`,`content`,`createDate`,`updateDate`,`stickyTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MemoEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getContent());
        // Both times are stored as UTC epoch milliseconds, and any part below a millisecond is
        // dropped, so a time read back can be less than a millisecond earlier than the one
        // written.
        statement.bindLong(4, __localDateTimeConverter.toEpochMilli(entity.getCreateDate()));
        statement.bindLong(5, __localDateTimeConverter.toEpochMilli(entity.getUpdateDate()));
        // stickyTime is stored exactly as given; both list queries sort on it first, descending.
        statement.bindLong(6, entity.getStickyTime());
      }
    };
    this.__preparedStmtOfUpdateMemo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only title, content and updateDate change; createDate and stickyTime keep their stored
        // values.
        return "UPDATE memo SET title = ?, content = ?, updateDate = ? WHERE uid = ?";
      }
    };
    this.__preparedStmtOfStickyTop = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE memo SET stickyTime = ? WHERE uid = ?";
      }
    };
    this.__preparedStmtOfDeleteMemoById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM memo WHERE uid = ?";
      }
    };
  }

  @Override
  public Object insertMemo(final MemoEntity memo, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Row id of the new memo; a throw skips setTransactionSuccessful, so endTransaction
          // rolls back.
          final Long _result = __insertionAdapterOfMemoEntity.insertAndReturnId(memo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMemo(final int uid, final String title, final String content,
      final LocalDateTime updateDate, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemo.acquire();
        _stmt.bindString(1, title);
        _stmt.bindString(2, content);
        // updateDate is treated as UTC wall time, so no zone offset shifts it: a time 1.5 seconds
        // past the epoch start is stored as 1500.
        _stmt.bindLong(3, __localDateTimeConverter.toEpochMilli(updateDate));
        // uid is bound last to match the fourth placeholder, the one in the WHERE clause.
        _stmt.bindLong(4, uid);
        // Returns the changed-row count, 0 when no memo has this uid.
        return executeUpdateDelete(__preparedStmtOfUpdateMemo, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object stickyTop(final int uid, final long stickyTime, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStickyTop.acquire();
        // The caller's value is stored unchanged; in the list order a larger stickyTime sorts
        // first, so 9 comes above 5.
        _stmt.bindLong(1, stickyTime);
        _stmt.bindLong(2, uid);
        return executeUpdateDelete(__preparedStmtOfStickyTop, _stmt);
      }
    }, $completion);
  }

  @Override
  public Object deleteMemoById(final int uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemoById.acquire();
        _stmt.bindLong(1, uid);
        return executeUpdateDelete(__preparedStmtOfDeleteMemoById, _stmt);
      }
    }, $completion);
  }

  // Runs one acquired statement in its own transaction and returns its changed-row count. The
  // inner finally ends the transaction, which commits only if setTransactionSuccessful was
  // reached. The outer finally then releases the statement, even after a throw, so the next call
  // can reuse it.
  private Integer executeUpdateDelete(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    try {
      __db.beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public Object getMemoById(final int uid, final Continuation<? super MemoEntity> $completion) {
    // Pooled query with one argument slot, filled with uid before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM memo WHERE uid = ?", 1);
    _statement.bindLong(1, uid);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read, not wrapped in a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MemoEntity>() {
      @Override
      @Nullable
      public MemoEntity call() throws Exception {
        try {
          final List<MemoEntity> _rows = new MemoListCallable(_statement).call();
          // The first row, if there is one, is the result; no match gives null.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          // Released here because this query runs only once, unlike the Flow queries that keep
          // theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<MemoEntity>> loadMemosByUpdateFlow() {
    // Each call acquires its own statement and returns a new Flow. Rows sort by higher stickyTime,
    // then later updateDate, then higher uid, so two memos with equal stickyTime and updateDate
    // show uid 8 before uid 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM memo ORDER BY stickyTime DESC, updateDate DESC, uid DESC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"memo"}, new MemoListCallable(_statement));
  }

  @Override
  public Flow<List<MemoEntity>> loadMemosByCreateFlow() {
    // Differs from the update-ordered Flow only in its second key, so editing a memo does not move
    // it here unless its stickyTime changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM memo ORDER BY stickyTime DESC, createDate DESC, uid DESC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"memo"}, new MemoListCallable(_statement));
  }

  /** Reads every row of the query; the Flow re-runs it whenever the memo table changes. */
  private final class MemoListCallable implements Callable<List<MemoEntity>> {
    /**
     * Bound query reused on every run; it stays acquired until finalize.
     */
    private final RoomSQLiteQuery _statement;

    MemoListCallable(final RoomSQLiteQuery statement) {
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<MemoEntity> call() throws Exception {
      // Each run opens a new cursor over the table's current contents.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name on each run, so SELECT * works whatever the
        // table's column order.
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfStickyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stickyTime");
        // An empty table gives an empty list, which the Flow emits like any other result.
        final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Milliseconds are split with floorDiv and floorMod so negative values stay correct:
          // 1500 gives 1 s plus 500,000,000 ns, and -1 gives -1 s plus 999,000,000 ns, one
          // millisecond before the epoch start.
          final LocalDateTime _tmpCreateDate = __localDateTimeConverter.fromEpochMilli(_cursor.getLong(_cursorIndexOfCreateDate));
          final LocalDateTime _tmpUpdateDate = __localDateTimeConverter.fromEpochMilli(_cursor.getLong(_cursorIndexOfUpdateDate));
          _result.add(new MemoEntity(_cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfTitle),
              _cursor.getString(_cursorIndexOfContent), _tmpCreateDate, _tmpUpdateDate, _cursor.getLong(_cursorIndexOfStickyTime)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Returns the query to Room's pool once the callable is garbage-collected.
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
