/*
 * Implements DrinkDao against Room for the drink table. Inserts and deletes run as suspend calls
 * inside a write transaction. The list read is a Flow that re-queries whenever the drink table
 * changes. Each DrinkEntity's createDate passes through the LocalDateConverter field as an
 * epoch-day integer on the way in and on the way out, so the ORDER BY in the query compares plain
 * numbers. The constructor builds the insert adapter and the delete statement once, and every
 * later call reuses them.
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
import com.dev.module_anniversary.room.entity.DrinkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the drink table; dates are stored as epoch days through LocalDateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinkDao_Impl implements DrinkDao {
  // Database whose executors, transactions and invalidation tracker every method below goes
  // through.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each entity; a nonzero uid that already exists
  // makes OR ABORT throw rather than overwrite the row.
  private final EntityInsertionAdapter<DrinkEntity> __insertionAdapterOfDrinkEntity;

  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  // Compiled DELETE reused across calls; each acquire must be paired with a release so a later
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDrinkById;

  public DrinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A uid of 0 (the default of a new entity) goes in as NULL, so SQLite assigns the row id.
    this.__insertionAdapterOfDrinkEntity = new EntityInsertionAdapter<DrinkEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `drink` (`uid`,`title`,`milliliter`,`imgRes`,`createDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DrinkEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getMilliliter());
        statement.bindLong(4, entity.getImgRes());
        // createDate goes in as its epoch day, so day 19000 is stored as 19000 and the DESC sort
        // in loadDrinksFlow is numeric.
        statement.bindLong(5, __localDateConverter.toEpochDay(entity.getCreateDate()));
      }
    };
    this.__preparedStmtOfDeleteDrinkById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM drink WHERE uid = ?";
      }
    };
  }

  @Override
  public Object insertDrink(final DrinkEntity drink, final Continuation<? super Long> $completion) {
    // true runs the callable in Room's transaction context on a background dispatcher, not on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the new row id; if the insert throws, setTransactionSuccessful is skipped and
          // endTransaction rolls back.
          final Long _result = __insertionAdapterOfDrinkEntity.insertAndReturnId(drink);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDrinkById(final int uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Binding follows acquire because the shared statement keeps the previous call's argument
        // until it is rebound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrinkById.acquire();
        _stmt.bindLong(1, uid);
        try {
          __db.beginTransaction();
          try {
            // Number of rows removed, 0 when no row has that uid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally hands the statement back even when the delete or the transaction
          // throws.
          __preparedStmtOfDeleteDrinkById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DrinkEntity>> loadDrinksFlow() {
    // Bound once and kept for the Flow's whole life, since every re-query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM drink ORDER BY createDate DESC, uid DESC", 0);
    // false reads outside a transaction; the table array tells the invalidation tracker to re-run
    // call after each write to drink, and each run emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"drink"}, new Callable<List<DrinkEntity>>() {
      @Override
      @NonNull
      public List<DrinkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMilliliter = CursorUtil.getColumnIndexOrThrow(_cursor, "milliliter");
          final int _cursorIndexOfImgRes = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRes");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<DrinkEntity> _result = new ArrayList<DrinkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // createDate is read with getLong and turned back into a LocalDate by the same
            // converter, so epoch day 19000 reads back as the day that was written.
            _result.add(new DrinkEntity(_cursor.getInt(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfTitle),
                _cursor.getString(_cursorIndexOfMilliliter), _cursor.getInt(_cursorIndexOfImgRes),
                __localDateConverter.fromEpochDay(_cursor.getLong(_cursorIndexOfCreateDate))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, because the Flow
        // may run it many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converter is created directly as a field, so nothing has to be supplied to
    // the database builder.
    return Collections.emptyList();
  }
}
