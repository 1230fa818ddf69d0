/*
 * Implements PieDao against Room for the pie table. One StringListConverter stores each pie's
 * options list as a JSON array string. Insert and update use Room entity adapters, delete uses a
 * shared compiled statement, and each write runs inside a transaction through
 * CoroutinesRoom.execute. Both reads map rows through the private read helper. loadAllPiesFlow
 * keeps its query for a Flow that re-runs after any change to pie, while loadPieById runs once and
 * then releases its query.
 */
package com.dev.module_anniversary.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dev.module_anniversary.room.converter.StringListConverter;
import com.dev.module_anniversary.room.entity.PieEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the pie table; the options are stored as a JSON array through StringListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PieDao_Impl implements PieDao {
  private final RoomDatabase __db;

  // INSERT compiled once; a nonzero uid that already exists makes OR ABORT throw.
  private final EntityInsertionAdapter<PieEntity> __insertionAdapterOfPieEntity;

  // Shared by insert, update and read, so options are written and parsed the same way.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Whole-row UPDATE that finds its row by uid.
  private final EntityDeletionOrUpdateAdapter<PieEntity> __updateAdapterOfPieEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletePieById;

  public PieDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A uid of 0 (the default of a new entity) goes in as NULL, so SQLite assigns the row id.
    this.__insertionAdapterOfPieEntity = new EntityInsertionAdapter<PieEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `pie` (`uid`,`title`,`options`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PieEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getTitle());
        // Options are written as JSON text: a list of a and b becomes the string ["a","b"], and an
        // empty list becomes [].
        statement.bindString(3, __stringListConverter.toJson(entity.getOptions()));
      }
    };
    this.__updateAdapterOfPieEntity = new EntityDeletionOrUpdateAdapter<PieEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // uid appears in both SET and WHERE and is bound to the same value in both, so the row
        // keeps its key while title and options are overwritten from the entity.
        return "UPDATE OR ABORT `pie` SET `uid` = ?,`title` = ?,`options` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PieEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, __stringListConverter.toJson(entity.getOptions()));
        // The WHERE uid picks the row; if none matches, nothing changes and handle returns 0.
        statement.bindLong(4, entity.getUid());
      }
    };
    this.__preparedStmtOfDeletePieById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pie WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPie(final PieEntity pie, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPieEntity.insertAndReturnId(pie);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePie(final PieEntity pie, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Sum of rows changed by handle, 0 when no row has the pie's uid.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfPieEntity.handle(pie);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePieById(final int uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens; the outer
        // finally hands it back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePieById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // Rows removed, 0 when the uid is absent.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePieById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PieEntity>> loadAllPiesFlow() {
    final String _sql = "SELECT * FROM pie ORDER BY uid ASC";
    // Acquired once and held by the callable for every re-run of the Flow; rows come in ascending
    // uid order, so uid 2 comes before 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false reads without a transaction; the table list makes Room re-run call after each write to
    // pie.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pie"}, new Callable<List<PieEntity>>() {
      @Override
      @NonNull
      public List<PieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PieEntity> _result = new ArrayList<PieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row is passed to read while the cursor is positioned on it.
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is collected, since the Flow may re-run it
        // until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object loadPieById(final int uid, final Continuation<? super PieEntity> $completion) {
    final String _sql = "SELECT * FROM pie WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // false keeps the read outside a write transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<PieEntity>() {
      @Override
      @Nullable
      public PieEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst is false when nothing matches, giving null; otherwise the first row is
          // mapped.
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
          // Released after its single run, in the same finally as the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row, so the cursor must already sit on a row. Column indices are
  // looked up by name on each call, and the options text is parsed back into a list of the same
  // length and order.
  private PieEntity read(final Cursor _cursor) {
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
    return new PieEntity(_cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfTitle),
        __stringListConverter.fromJson(_cursor.getString(_cursorIndexOfOptions)));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converter is a plain field, so nothing has to be supplied to the database
    // builder.
    return Collections.emptyList();
  }
}
