/*
 * Opens the log database at schema version 1 and hands out DaoSession objects, each wrapping a
 * DBCustomModelDao. OpenHelper creates the custom log table on first open. DevOpenHelper drops and
 * rebuilds the table when the stored version is older than SCHEMA_VERSION, which discards every
 * stored log.
 */
package com.solvator.logsdk.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** the log database: schema version 1 with the custom log table */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this number triggers onUpgrade on existing installs. With DevOpenHelper, that
     * deletes every stored log.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DBCustomModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DBCustomModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig that each new DaoSession clones. A DAO left out here
        // has no config for sessions.
        registerDaoClass(DBCustomModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key within a session, so repeated loads return the
        // same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** creates the tables on first open */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because the table should be absent on first creation; a leftover table
            // would make this fail.
            createAllTables(db, false);
        }
    }

    /** drops and creates the tables again on a schema upgrade */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
