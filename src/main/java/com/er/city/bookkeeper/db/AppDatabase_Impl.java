/*
 * Room's implementation of AppDatabase: it builds the SQLite open helper from the create and drop
 * statements for the three tables, tracks those tables for change notifications and hands out one
 * lazily made DAO of each kind. Room opens the file through createOpenHelper; onOpen then installs
 * the tracker that DAO queries rely on.
 */
package com.er.city.bookkeeper.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the plan, plan-step and ledger tables; Room.databaseBuilder finds this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The same hash is stored in room_master_table on creation and given to RoomOpenHelper as both
  // identity and legacy hash, to be compared with the stored row when an existing file opens.
  private static final String IDENTITY_HASH = "3c1f5e0b9a7d4e2f8b6a1c0d9e8f7a61";

  // Each DAO is built on first request and then reused; volatile makes the published instance
  // visible to every thread.
  private volatile CunQianDao _cunQianDao;

  private volatile JiZhangDao _jiZhangDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, matching the @Database version; createAllTables runs
    // only for a new file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column but id is NOT NULL and is either TEXT or INTEGER; id is the autoincrement
        // primary key, which SQLite fills in when a row is inserted with a null id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CunQianEntity` (`name` TEXT NOT NULL, `cunQianType` INTEGER NOT NULL, `totalSaveMoney` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `oneSaveMoney` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `saveDay` INTEGER NOT NULL, `xiShu` INTEGER NOT NULL, `dingEType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CunQianDayEntity` (`cunQianId` INTEGER NOT NULL, `currentSaveMoney` INTEGER NOT NULL, `addUpSaveMoney` INTEGER NOT NULL, `saveDate` INTEGER NOT NULL, `isSave` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `JiZhangEntity` (`num` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `incomeExpenseTime` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `isIncome` INTEGER NOT NULL, `jiZhangType` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The master table holds one row, id 42, with the identity hash; INSERT OR REPLACE keeps
        // it to one row if creation runs again.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same three tables created above; IF EXISTS lets it run even when some are
        // absent.
        db.execSQL("DROP TABLE IF EXISTS `CunQianEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CunQianDayEntity`");
        db.execSQL("DROP TABLE IF EXISTS `JiZhangEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeping the opened handle and initialising the tracker on it lets change notifications
        // for the three tables work from the first query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room drops its FTS sync triggers before a migration; none of these tables uses FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The factory from the builder configuration opens the file named in config with this
    // callback, and the helper it returns serves all reads and writes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are tracked, so observers can subscribe only to these three table
    // names; a write to JiZhangEntity, for example, notifies queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CunQianEntity", "CunQianDayEntity", "JiZhangEntity");
  }

  @Override
  public void clearAllTables() {
    // This call blocks, so it fails on the main thread unless main-thread queries were allowed,
    // which the builder in AppDatabase does not do.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CunQianEntity`");
      _db.execSQL("DELETE FROM `CunQianDayEntity`");
      _db.execSQL("DELETE FROM `JiZhangEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the log into the database file;
      // VACUUM then shrinks the file, but only outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the converter classes it needs, so Room can check that every required
    // converter instance was supplied.
    _typeConvertersMap.put(CunQianDao.class, CunQianDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JiZhangDao.class, JiZhangDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto migrations, so both methods return empty
    // collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public CunQianDao cunQianDao() {
    // This is double-checked lazy creation: the volatile read skips the lock once the DAO exists,
    // and the second check inside synchronized(this) ensures only one CunQianDao_Impl per
    // database.
    if (_cunQianDao != null) {
      return _cunQianDao;
    } else {
      synchronized(this) {
        if (_cunQianDao == null) {
          _cunQianDao = new CunQianDao_Impl(this);
        }
        return _cunQianDao;
      }
    }
  }

  @Override
  public JiZhangDao jiZhangDao() {
    // The ledger DAO uses the same double-checked scheme as cunQianDao.
    if (_jiZhangDao != null) {
      return _jiZhangDao;
    } else {
      synchronized(this) {
        if (_jiZhangDao == null) {
          _jiZhangDao = new JiZhangDao_Impl(this);
        }
        return _jiZhangDao;
      }
    }
  }
}
