/*
 * Writes BlogLabelsEntity objects into an ObjectBox store in one native collect call and copies
 * the returned id into entityID. The string field named id is stored as an ordinary property,
 * while entityID is the store key, as BlogLabelsEntity_ declares. The property ids come from
 * BlogLabelsEntity_, and the Factory builds this cursor for a transaction.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BlogLabelsEntityCursor extends Cursor<BlogLabelsEntity> {
    private static final BlogLabelsEntity_.BlogLabelsEntityIdGetter ID_GETTER = BlogLabelsEntity_.__ID_GETTER;

    private static final int __ID_id = BlogLabelsEntity_.id.id;
    private static final int __ID_title = BlogLabelsEntity_.title.id;
    private static final int __ID_type = BlogLabelsEntity_.type.id;
    private static final int __ID_isSelected = BlogLabelsEntity_.isSelected.id;
    private static final int __ID_isCanNotChange = BlogLabelsEntity_.isCanNotChange.id;
    private static final int __ID_ownerId = BlogLabelsEntity_.ownerId.id;
    private static final int __ID_isShowSettle = BlogLabelsEntity_.isShowSettle.id;
    private static final int __ID_isShowClose = BlogLabelsEntity_.isShowClose.id;
    private static final int __ID_isShowArrow = BlogLabelsEntity_.isShowArrow.id;

    public BlogLabelsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlogLabelsEntity_.__INSTANCE, boxStore);
    }

    public final long getId(BlogLabelsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(BlogLabelsEntity entity) {
        String id = entity.id;
        // Property id 0 for a null string leaves that slot unwritten.
        int __id = id != null ? __ID_id : 0;
        String title = entity.title;
        int __id2 = title != null ? __ID_title : 0;
        String type = entity.type;
        int __id3 = type != null ? __ID_type : 0;
        // One call does the whole put (FIRST | COMPLETE). It carries three strings and an unused
        // byte-array slot. The long slots hold ownerId and the flags isSelected and isCanNotChange
        // as 1 or 0. The int slots hold isShowSettle, isShowClose and isShowArrow as 1 or 0. The
        // float and double slots are unused. An entityID of 0 makes the store assign a new id.
        long insertedId = Cursor.collect313311(cursor, entity.entityID, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id, id, __id2, title, __id3, type, 0, null, __ID_ownerId, entity.ownerId,
                __ID_isSelected, (long) (entity.isSelected ? 1 : 0),
                __ID_isCanNotChange, (long) (entity.isCanNotChange ? 1 : 0),
                __ID_isShowSettle, entity.isShowSettle ? 1 : 0,
                __ID_isShowClose, entity.isShowClose ? 1 : 0,
                __ID_isShowArrow, entity.isShowArrow ? 1 : 0,
                0, 0.0f, 0, 0.0);
        // Stored so that the next put of this object updates its record, and so that the id getter
        // returns it.
        entity.entityID = insertedId;
        return insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BlogLabelsEntity> {
        public Factory() {
        }

        public Cursor<BlogLabelsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlogLabelsEntityCursor(tx, cursor, boxStore);
        }
    }
}
