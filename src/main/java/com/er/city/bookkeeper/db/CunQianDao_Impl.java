/*
 * Implements CunQianDao on a RoomDatabase. The constructor builds one reusable insert, update or
 * delete statement for each write operation, and the shared bindCunQian, bindDay and bindId
 * helpers fill their placeholders in column order. Each write runs through CoroutinesRoom.execute
 * inside its own transaction and returns a row id or a count of changed rows. Reads return Flows
 * that run their query again when a watched table changes. Reads of plans with their steps go
 * through readPlans, which loads the plans and then each plan's steps inside one transaction, so
 * the two results agree.
 */
package com.er.city.bookkeeper.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.er.city.bookkeeper.entity.CunQianAndDaysEntity;
import com.er.city.bookkeeper.entity.CunQianDayEntity;
import com.er.city.bookkeeper.entity.CunQianEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the CunQianEntity and CunQianDayEntity tables; a plan's steps are read with it, ordered by date.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CunQianDao_Impl implements CunQianDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CunQianEntity> __insertionAdapterOfCunQianEntity;

  private final EntityInsertionAdapter<CunQianDayEntity> __insertionAdapterOfCunQianDayEntity;

  private final EntityDeletionOrUpdateAdapter<CunQianEntity> __deletionAdapterOfCunQianEntity;

  private final EntityDeletionOrUpdateAdapter<CunQianEntity> __updateAdapterOfCunQianEntity;

  private final EntityDeletionOrUpdateAdapter<CunQianDayEntity> __updateAdapterOfCunQianDayEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCunQianDays;

  // All statement adapters are created once here and reused by every call through their acquire
  // and release, so one DAO instance serves all operations on this database.
  public CunQianDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCunQianEntity = new EntityInsertionAdapter<CunQianEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match bindCunQian's indexes 1 to 12, with id last; changing
        // one without the other would write values into the wrong columns. OR ABORT makes a
        // constraint clash, such as a duplicate id, throw and roll back the statement.
        return "INSERT OR ABORT INTO `CunQianEntity` (`name`,`cunQianType`,`totalSaveMoney`,`icon`,`startTime`,`endTime`,`oneSaveMoney`,`createDate`,`saveDay`,`xiShu`,`dingEType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CunQianEntity value) {
        bindCunQian(statement, value);
      }
    };
    this.__insertionAdapterOfCunQianDayEntity = new EntityInsertionAdapter<CunQianDayEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven columns follow bindDay's indexes 1 to 7, with id last.
        return "INSERT OR ABORT INTO `CunQianDayEntity` (`cunQianId`,`currentSaveMoney`,`addUpSaveMoney`,`saveDate`,`isSave`,`createDate`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CunQianDayEntity value) {
        bindDay(statement, value);
      }
    };
    this.__deletionAdapterOfCunQianEntity = new EntityDeletionOrUpdateAdapter<CunQianEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CunQianEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CunQianEntity value) {
        // Only the primary key is bound, so any other field values in the passed entity have no
        // effect on which row is deleted.
        bindId(statement, 1, value.getId());
      }
    };
    this.__updateAdapterOfCunQianEntity = new EntityDeletionOrUpdateAdapter<CunQianEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 12 are the SET list filled by bindCunQian, and 13 is the WHERE id. A
        // null id compares as NULL in SQL, matches no row, and the update reports 0.
        return "UPDATE OR ABORT `CunQianEntity` SET `name` = ?,`cunQianType` = ?,`totalSaveMoney` = ?,`icon` = ?,`startTime` = ?,`endTime` = ?,`oneSaveMoney` = ?,`createDate` = ?,`saveDay` = ?,`xiShu` = ?,`dingEType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CunQianEntity value) {
        bindCunQian(statement, value);
        bindId(statement, 13, value.getId());
      }
    };
    this.__updateAdapterOfCunQianDayEntity = new EntityDeletionOrUpdateAdapter<CunQianDayEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET uses placeholders 1 to 7 through bindDay, and placeholder 8 is the WHERE id bound
        // after it.
        return "UPDATE OR ABORT `CunQianDayEntity` SET `cunQianId` = ?,`currentSaveMoney` = ?,`addUpSaveMoney` = ?,`saveDate` = ?,`isSave` = ?,`createDate` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, CunQianDayEntity value) {
        bindDay(statement, value);
        bindId(statement, 8, value.getId());
      }
    };
    // A parameterized delete kept as a shared statement, so repeated calls to deleteCunQianDays
    // reuse one compiled statement between acquire and release.
    this.__preparedStmtOfDeleteCunQianDays = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM CunQianDayEntity WHERE cunQianId = ?";
      }
    };
  }

  // Used by every binder for the nullable primary key. The index varies because the id is the last
  // column in inserts and the SET list, and also the WHERE argument in updates and deletes.
  private static void bindId(SupportSQLiteStatement statement, int index, Integer id) {
    // A null id is bound as NULL so SQLite assigns the row id.
    if (id == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, id);
    }
  }

  // Binds the eleven plan columns at positions 1 to 11 and the id at 12, matching both the INSERT
  // column list and the UPDATE SET list. For example, a plan named "Trip" with id 5 binds "Trip"
  // at 1 and 5 at 12.
  private static void bindCunQian(SupportSQLiteStatement statement, CunQianEntity value) {
    statement.bindString(1, value.getName());
    statement.bindLong(2, value.getCunQianType());
    statement.bindLong(3, value.getTotalSaveMoney());
    statement.bindLong(4, value.getIcon());
    statement.bindLong(5, value.getStartTime());
    statement.bindLong(6, value.getEndTime());
    statement.bindLong(7, value.getOneSaveMoney());
    statement.bindLong(8, value.getCreateDate());
    statement.bindLong(9, value.getSaveDay());
    statement.bindLong(10, value.getXiShu());
    statement.bindLong(11, value.getDingEType());
    bindId(statement, 12, value.getId());
  }

  private static void bindDay(SupportSQLiteStatement statement, CunQianDayEntity value) {
    statement.bindLong(1, value.getCunQianId());
    statement.bindLong(2, value.getCurrentSaveMoney());
    statement.bindLong(3, value.getAddUpSaveMoney());
    statement.bindLong(4, value.getSaveDate());
    // SQLite has no boolean type, so isSave is stored as 1 or 0; readDays reads any non-zero value
    // back as true.
    statement.bindLong(5, value.isSave() ? 1 : 0);
    statement.bindLong(6, value.getCreateDate());
    bindId(statement, 7, value.getId());
  }

  @Override
  public Object insertCunQianEntity(final CunQianEntity cunQianEntity,
      final Continuation<? super Long> arg1) {
    // With inTransaction set to true, Room runs the callable on its transaction executor off the
    // caller's thread and resumes the continuation with the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCunQianEntity.insertAndReturnId(cunQianEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; if the insert
          // throws, that call is skipped and the insert is rolled back.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertCunQianDayEntities(final List<CunQianDayEntity> days,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All steps go in within one transaction, so a failure on any one of them (for example a
          // duplicate id) stores none. An empty list inserts nothing and still commits.
          __insertionAdapterOfCunQianDayEntity.insert(days);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateCunQianEntity(final CunQianEntity cunQianEntity,
      final Continuation<? super Integer> arg1) {
    return handleInTransaction(__updateAdapterOfCunQianEntity, cunQianEntity, arg1);
  }

  @Override
  public Object updateCunQianDayEntity(final CunQianDayEntity day,
      final Continuation<? super Integer> arg1) {
    return handleInTransaction(__updateAdapterOfCunQianDayEntity, day, arg1);
  }

  @Override
  public Object deleteCunQianEntity(final CunQianEntity cunQianEntity,
      final Continuation<? super Integer> arg1) {
    return handleInTransaction(__deletionAdapterOfCunQianEntity, cunQianEntity, arg1);
  }

  // Runs one update or delete adapter on a single entity inside a transaction and returns the rows
  // changed: 1 when a row with the entity's id exists, otherwise 0. The three update and delete
  // methods above differ only in the adapter they pass, and postResult treats a result above 0 as
  // a success.
  private <T> Object handleInTransaction(final EntityDeletionOrUpdateAdapter<T> adapter, final T value,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += adapter.handle(value);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteCunQianDays(final int cunQianId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCunQianDays.acquire();
        _stmt.bindLong(1, cunQianId);
        try {
          __db.beginTransaction();
          try {
            // Returns the number of steps deleted; a plan id with no steps gives 0, not an error.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCunQianDays.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<CunQianEntity>> loadAllCunQianEntity() {
    // The query is acquired once per call and reused by every later run of the Flow. It is
    // released only when the callable object is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CunQianEntity ORDER BY createDate ASC", 0);
    // With false, the rows are read outside a transaction. Only changes to CunQianEntity trigger a
    // new run, whereas the plan-with-steps flows also watch CunQianDayEntity.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CunQianEntity"}, new Callable<List<CunQianEntity>>() {
      @Override
      public List<CunQianEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<CunQianEntity> _result = new ArrayList<CunQianEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readCunQian(_cursor));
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

  @Override
  public Flow<List<CunQianAndDaysEntity>> getCunQianAndDays() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CunQianEntity ORDER BY createDate ASC", 0);
    // Uses the same SQL as loadAllCunQianEntity, but each plan comes paired with its steps.
    return createPlansFlow(_statement);
  }

  @Override
  public Flow<List<CunQianAndDaysEntity>> getCunQianAndDaysByType(final int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CunQianEntity WHERE cunQianType = ? ORDER BY createDate ASC", 1);
    // Reads only plans whose cunQianType equals type; a type with no plans gives an empty list.
    _statement.bindLong(1, type);
    return createPlansFlow(_statement);
  }

  @Override
  public Flow<CunQianAndDaysEntity> getCunQianAndDayById(final int cunQianId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CunQianEntity WHERE id = ?", 1);
    _statement.bindLong(1, cunQianId);
    // A plan that does not exist (or no longer does) is emitted as null.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"CunQianDayEntity", "CunQianEntity"}, new Callable<CunQianAndDaysEntity>() {
      @Override
      public CunQianAndDaysEntity call() throws Exception {
        final List<CunQianAndDaysEntity> _list = readPlans(_statement);
        // id is the primary key, so the query matches at most one row and only the first element
        // can exist.
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps a prepared plan query in a Flow whose every emission is a fresh readPlans result. The
  // statement belongs to the flow and is released when its callable is finalized.
  private Flow<List<CunQianAndDaysEntity>> createPlansFlow(final RoomSQLiteQuery _statement) {
    // Re-runs whenever either table changes, so marking a step saved refreshes every list of plans.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"CunQianDayEntity", "CunQianEntity"}, new Callable<List<CunQianAndDaysEntity>>() {
      @Override
      public List<CunQianAndDaysEntity> call() throws Exception {
        return readPlans(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every matching plan and closes that cursor, then queries each plan's steps. The
  // surrounding transaction keeps all these queries on one consistent read. Each plan costs one
  // extra query, so three plans mean four queries in total.
  private List<CunQianAndDaysEntity> readPlans(final RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      final List<CunQianEntity> _plans = new ArrayList<CunQianEntity>();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        while(_cursor.moveToNext()) {
          _plans.add(readCunQian(_cursor));
        }
      } finally {
        _cursor.close();
      }
      final List<CunQianAndDaysEntity> _result = new ArrayList<CunQianAndDaysEntity>(_plans.size());
      for (CunQianEntity _plan : _plans) {
        // Each plan's steps are looked up by its id; readDays binds NULL when the id is null.
        _result.add(new CunQianAndDaysEntity(_plan, readDays(_plan.getId())));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Orders steps by saveDate and breaks ties by id, so steps that share a date come out in the
  // same order on every run. It acquires its own query on each call and releases it in finally.
  private List<CunQianDayEntity> readDays(final Integer cunQianId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CunQianDayEntity WHERE cunQianId = ? ORDER BY saveDate ASC, id ASC", 1);
    // A null plan id is bound as NULL. cunQianId = NULL is never true in SQL, so such a plan gets
    // an empty step list.
    if (cunQianId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, cunQianId);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per cursor, not once per row. getColumnIndexOrThrow
      // throws if a column is missing from the result.
      final int _cursorIndexOfCunQianId = CursorUtil.getColumnIndexOrThrow(_cursor, "cunQianId");
      final int _cursorIndexOfCurrentSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSaveMoney");
      final int _cursorIndexOfAddUpSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "addUpSaveMoney");
      final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
      final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(_cursor, "isSave");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CunQianDayEntity> _result = new ArrayList<CunQianDayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The entity's id is nullable, so a NULL column becomes null here instead of the value
        // getInt would return.
        final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
        // The arguments are positional and must follow the constructor's order: cunQianId, the two
        // amounts, saveDate, isSave, createDate, then id.
        _result.add(new CunQianDayEntity(_cursor.getInt(_cursorIndexOfCunQianId),
            _cursor.getInt(_cursorIndexOfCurrentSaveMoney), _cursor.getInt(_cursorIndexOfAddUpSaveMoney),
            _cursor.getLong(_cursorIndexOfSaveDate), _cursor.getInt(_cursorIndexOfIsSave) != 0,
            _cursor.getLong(_cursorIndexOfCreateDate), _tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here because nothing else uses it after this single read.
      _statement.release();
    }
  }

  // Builds a plan from the cursor's current row without moving the cursor. Columns are looked up
  // by name on each call, so any SELECT * over CunQianEntity works whatever its column order.
  private static CunQianEntity readCunQian(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
    return new CunQianEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "cunQianType")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalSaveMoney")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "icon")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "endTime")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "oneSaveMoney")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createDate")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "saveDay")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "xiShu")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dingEType")),
        _tmpId);
  }

  // No type converters are needed, because every column maps to a string, an integer, a long, or
  // the boolean handled as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
