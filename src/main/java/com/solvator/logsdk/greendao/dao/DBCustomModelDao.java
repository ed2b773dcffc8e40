/*
 * Maps DBCustomModel objects to rows of DBCUSTOM_MODEL for greenDAO. It creates and drops the
 * table, binds an entity's fields to statement parameters, and reads them back from cursors. The
 * column order in Properties must match createTable, bindValues and readEntity. Those methods use
 * positions 0 to 4, or bind indexes 1 to 5. The id is the key: it is null before insert and is
 * then set from the row id SQLite assigns.
 */
package com.solvator.logsdk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solvator.logsdk.db.DBCustomModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** stores DBCustomModel rows in the table DBCUSTOM_MODEL */
public class DBCustomModelDao extends AbstractDao<DBCustomModel, Long> {

    public static final String TABLENAME = "DBCUSTOM_MODEL";

    /** the columns, in the order of the table */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property Extra = new Property(2, String.class, "extra", false, "EXTRA");
        public static final Property Type = new Property(3, int.class, "type", false, "TYPE");
        public static final Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
    }

    public DBCustomModelDao(DaoConfig config) {
        super(config);
    }

    public DBCustomModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // does nothing; with false, a second call fails. AUTOINCREMENT keeps the ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"CONTENT\" TEXT,"
                + "\"EXTRA\" TEXT,"
                + "\"TYPE\" INTEGER NOT NULL ,"
                + "\"TIMESTAMP\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DBCustomModel entity) {
        // The statement is reused, so clearing it comes first. A null content or extra is simply
        // not bound, and only this clear makes it NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // An id left unbound stays NULL, so SQLite picks the next key on insert.
        if (id != null) stmt.bindLong(1, id);
        if (entity.getContent() != null) stmt.bindString(2, entity.getContent());
        if (entity.getExtra() != null) stmt.bindString(3, entity.getExtra());
        // TYPE and TIMESTAMP are NOT NULL, so they are always bound, as 0 when unset.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DBCustomModel entity) {
        // Same binding for the plain Android statement type. The two bindValues methods must be
        // changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        if (entity.getContent() != null) stmt.bindString(2, entity.getContent());
        if (entity.getExtra() != null) stmt.bindString(3, entity.getExtra());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getTimestamp());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin, so they can start anywhere in a wider
        // cursor row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected DBCustomModel readEntity(Cursor cursor, int offset) {
        DBCustomModel entity = new DBCustomModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, DBCustomModel entity, int offset) {
        // Offsets follow Properties: 0 id, 1 content, 2 extra, 3 type, 4 timestamp. Only the
        // nullable columns are checked for NULL.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtra(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(DBCustomModel entity, long rowId) {
        // Copies the new row id into the entity, so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(DBCustomModel entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(DBCustomModel entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows stored rows to be updated, not only inserted and deleted.
        return true;
    }
}
