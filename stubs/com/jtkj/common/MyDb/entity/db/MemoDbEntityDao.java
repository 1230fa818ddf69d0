// Stand-in for the maker's greenDAO DAO of MemoDbEntity (com.jtkj.common, not published), in the shape greenDAO's
// generator gives, over the real greenDAO runtime (org.greenrobot:greendao).
package com.jtkj.common.MyDb.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Unlike the DAOs that greenDAO's generator writes, this stub has no static dropTable(Database,
 * boolean), so nothing here can drop the MEMO_DB_ENTITY table.
 */
public class MemoDbEntityDao extends AbstractDao<MemoDbEntity, Long> {
    public static final String TABLENAME = "MEMO_DB_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public static final Property BgResId = new Property(3, String.class, "bgResId", false, "BG_RES_ID");
        public static final Property Create_time = new Property(4, long.class, "create_time", false, "CREATE_TIME");
        public static final Property Record_time = new Property(5, long.class, "record_time", false, "RECORD_TIME");
        public static final Property Type = new Property(6, int.class, "type", false, "TYPE");
        public static final Property Top_time = new Property(7, long.class, "top_time", false, "TOP_TIME");
    }

    public MemoDbEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_DB_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"MSG\" TEXT," +
                "\"BG_RES_ID\" TEXT," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"RECORD_TIME\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TOP_TIME\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoDbEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        String bgResId = entity.getBgResId();
        if (bgResId != null) {
            stmt.bindString(4, bgResId);
        }
        stmt.bindLong(5, entity.getCreate_time());
        stmt.bindLong(6, entity.getRecord_time());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getTop_time());
    }

    /**
     * greenDAO's generator writes this overload out column by column on the SQLiteStatement
     * itself. This stub instead wraps the statement in a StandardDatabaseStatement and reuses the
     * overload above, so it binds the same values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoDbEntity entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MemoDbEntity readEntity(Cursor cursor, int offset) {
        MemoDbEntity entity = new MemoDbEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemoDbEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgResId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreate_time(cursor.getLong(offset + 4));
        entity.setRecord_time(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setTop_time(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemoDbEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoDbEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MemoDbEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
