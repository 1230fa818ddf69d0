// Stand-in for the maker's greenDAO helper (com.jtkj.common, not published): opens the memo database of the running
// application and queries, inserts, updates and deletes its entities through a greenDAO session.
package com.jtkj.common.MyDb.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fwlst.lib_base.BaseApplication;
import com.jtkj.common.MyDb.entity.db.MemoDbEntity;
import com.jtkj.common.MyDb.entity.db.MemoDbEntityDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class MyDaoUtils {
    private static MyDaoUtils beiwangluManager;
    private final Context context;
    private final AbstractDaoSession session;

    private MyDaoUtils(Context context) {
        this.context = context;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "beiwanglu.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                MemoDbEntityDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        final Database db = new StandardDatabase(helper.getWritableDatabase());
        this.session = new AbstractDaoSession(db) {
            {
                registerDao(MemoDbEntity.class, new MemoDbEntityDao(new DaoConfig(db, MemoDbEntityDao.class), this));
            }
        };
    }

    /** The memo ("备忘录") database of the running application. */
    public static synchronized MyDaoUtils getBeiwangluManager() {
        Context app = BaseApplication.getApplication();
        if (beiwangluManager == null || beiwangluManager.context != app) {
            beiwangluManager = new MyDaoUtils(app);
        }
        return beiwangluManager;
    }

    public <T> List<T> query(Class<T> entityClass, WhereCondition... conditions) {
        QueryBuilder<T> builder = session.queryBuilder(entityClass);
        for (WhereCondition condition : conditions) {
            builder.where(condition);
        }
        return builder.list();
    }

    public <T> long insertData(T entity) {
        return session.insert(entity);
    }

    public <T> void updateData(T entity) {
        session.update(entity);
    }

    public <T> void deleteData(T entity) {
        session.delete(entity);
    }
}
