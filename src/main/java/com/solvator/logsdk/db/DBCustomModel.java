/*
 * Plain bean for one row of the custom log table. DBCustomModelDao reads and writes it field by
 * field.
 */
package com.solvator.logsdk.db;

/** a stored custom log row */
public class DBCustomModel {

    /**
     * The id is a boxed Long so that null can mean a row not yet inserted. The DAO then leaves the
     * key unbound, SQLite assigns one, and updateKeyAfterInsert writes it back here.
     */
    private Long id;
    private String content;
    private String extra;
    /**
     * type and timestamp are primitives that map to NOT NULL columns, so they are always stored,
     * as 0 when unset.
     */
    private int type;
    private long timestamp;

    /**
     * Needed by DBCustomModelDao.readEntity, which creates an empty entity and fills it from a
     * cursor.
     */
    public DBCustomModel() {
    }

    public DBCustomModel(Long id, String content, String extra, int type, long timestamp) {
        this.id = id;
        this.content = content;
        this.extra = extra;
        this.type = type;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
