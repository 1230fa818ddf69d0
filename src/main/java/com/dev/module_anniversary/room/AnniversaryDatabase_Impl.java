/*
 * Backs AnniversaryDatabase with Room's runtime. createOpenHelper builds the open helper, whose
 * delegate creates the four tables, records the schema identity hash and checks on each open that
 * every table's columns match the entities. The same four table names feed the invalidation
 * tracker and clearAllTables, so a new table must be added in each of these places. Each DAO
 * getter builds its implementation once per database object, lazily and under the database's lock,
 * and getRequiredTypeConverters tells Room which converters each DAO needs.
 */
package com.dev.module_anniversary.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dev.module_anniversary.room.dao.DrinkDao;
import com.dev.module_anniversary.room.dao.DrinkDao_Impl;
import com.dev.module_anniversary.room.dao.MemoDao;
import com.dev.module_anniversary.room.dao.MemoDao_Impl;
import com.dev.module_anniversary.room.dao.PieDao;
import com.dev.module_anniversary.room.dao.PieDao_Impl;
import com.dev.module_anniversary.room.dao.ScheduleDao;
import com.dev.module_anniversary.room.dao.ScheduleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the schedule table; the schema check on open compares the columns by name and type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnniversaryDatabase_Impl extends AnniversaryDatabase {
  // Volatile, so the unlocked first read in each DAO getter sees a DAO fully published inside the
  // synchronized block.
  private volatile ScheduleDao _scheduleDao;

  private volatile MemoDao _memoDao;

  private volatile DrinkDao _drinkDao;
  private volatile PieDao _pieDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 must equal the version in @Database; RoomOpenHelper calls these
    // methods to create, migrate or validate the file when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and uid is an AUTOINCREMENT primary key, so SQLite never
        // reuses the uid of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `category` INTEGER NOT NULL, `categoryIcon` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `memo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `stickyTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `drink` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `milliliter` TEXT NOT NULL, `imgRes` INTEGER NOT NULL, `createDate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pie` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `options` TEXT NOT NULL)");
        // room_master_table holds a single row, id 42, carrying the schema identity hash that
        // RoomOpenHelper compares with the expected hash when the file is opened later.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6c2f4d8e0b1937c5f2e8d4a1b6c9e03')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to a destructive migration; the callbacks hear of it only
        // after all four tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `schedule`");
        db.execSQL("DROP TABLE IF EXISTS `memo`");
        db.execSQL("DROP TABLE IF EXISTS `drink`");
        db.execSQL("DROP TABLE IF EXISTS `pie`");
        // mCallbacks stays null when no callback was added to the builder, hence the same check in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the user onOpen callbacks run,
        // so those callbacks can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected schedule columns: each Column gives name, SQL type, NOT NULL, primary-key
        // position (1 for uid, 0 for the rest) and no default, and no foreign keys or indices are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(5);
        _columnsSchedule.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedule.put("categoryIcon", new TableInfo.Column("categoryIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        // TableInfo.read takes the table's real shape from SQLite, which is then compared with the
        // expected shape by TableInfo.equals.
        final TableInfo _existingSchedule = TableInfo.read(db, "schedule");
        // The first table that differs ends the check: the result names the table and entity with
        // the expected and found shapes, later tables go unchecked, and opening the database
        // fails.
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule(com.dev.module_anniversary.room.entity.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // memo, drink and pie are checked the same way, in that order, with no foreign keys or
        // indices expected.
        final HashMap<String, TableInfo.Column> _columnsMemo = new HashMap<String, TableInfo.Column>(6);
        _columnsMemo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("stickyTime", new TableInfo.Column("stickyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMemo = new TableInfo("memo", _columnsMemo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMemo = TableInfo.read(db, "memo");
        if (!_infoMemo.equals(_existingMemo)) {
          return new RoomOpenHelper.ValidationResult(false, "memo(com.dev.module_anniversary.room.entity.MemoEntity).\n"
                  + " Expected:\n" + _infoMemo + "\n"
                  + " Found:\n" + _existingMemo);
        }
        final HashMap<String, TableInfo.Column> _columnsDrink = new HashMap<String, TableInfo.Column>(5);
        _columnsDrink.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // milliliter is a TEXT column, so the amount is stored as a string.
        _columnsDrink.put("milliliter", new TableInfo.Column("milliliter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrink.put("imgRes", new TableInfo.Column("imgRes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrink.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDrink = new TableInfo("drink", _columnsDrink, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDrink = TableInfo.read(db, "drink");
        if (!_infoDrink.equals(_existingDrink)) {
          return new RoomOpenHelper.ValidationResult(false, "drink(com.dev.module_anniversary.room.entity.DrinkEntity).\n"
                  + " Expected:\n" + _infoDrink + "\n"
                  + " Found:\n" + _existingDrink);
        }
        final HashMap<String, TableInfo.Column> _columnsPie = new HashMap<String, TableInfo.Column>(3);
        _columnsPie.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPie.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPie.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPie = new TableInfo("pie", _columnsPie, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPie = TableInfo.read(db, "pie");
        if (!_infoPie.equals(_existingPie)) {
          return new RoomOpenHelper.ValidationResult(false, "pie(com.dev.module_anniversary.room.entity.PieEntity).\n"
                  + " Expected:\n" + _infoPie + "\n"
                  + " Found:\n" + _existingPie);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6c2f4d8e0b1937c5f2e8d4a1b6c9e03", "5b0e7d3c1a9f8e2d4c6b0a1f3e5d7c9b");
    // config.name comes from the builder, here anniversary_database; the callback above is how the
    // helper passes open events to Room.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the factory in config, the framework one unless the builder set
    // another.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so change tracking
    // covers only the four tables named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "schedule", "memo", "drink", "pie");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so if any of them throws, the transaction is not
      // marked successful and every table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `memo`");
      _db.execSQL("DELETE FROM `drink`");
      _db.execSQL("DELETE FROM `pie`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after endTransaction, so the checkpoint and VACUUM follow success and
      // failure alike.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks these lists against the converter instances supplied to the builder when the
    // database is initialised.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemoDao.class, MemoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrinkDao.class, DrinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PieDao.class, PieDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations, so any move past version 1 relies on
    // migrations given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ScheduleDao scheduleDao() {
    // Double-checked: the unlocked read serves the common case, and the locked second check
    // ensures two threads never build two ScheduleDao_Impl objects for this database.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public MemoDao memoDao() {
    // The memo, drink and pie getters follow the same double-checked pattern, each locking on this
    // database object.
    if (_memoDao != null) {
      return _memoDao;
    } else {
      synchronized(this) {
        if(_memoDao == null) {
          _memoDao = new MemoDao_Impl(this);
        }
        return _memoDao;
      }
    }
  }

  @Override
  public DrinkDao drinkDao() {
    if (_drinkDao != null) {
      return _drinkDao;
    } else {
      synchronized(this) {
        if(_drinkDao == null) {
          _drinkDao = new DrinkDao_Impl(this);
        }
        return _drinkDao;
      }
    }
  }

  @Override
  public PieDao pieDao() {
    if (_pieDao != null) {
      return _pieDao;
    } else {
      synchronized(this) {
        if(_pieDao == null) {
          _pieDao = new PieDao_Impl(this);
        }
        return _pieDao;
      }
    }
  }
}
