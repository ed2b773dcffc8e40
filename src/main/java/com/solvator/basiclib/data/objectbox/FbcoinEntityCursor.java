/*
 * Writes a FbcoinEntity into the object store: put sends the user id and the is_show flag in one
 * native call, then writes the stored id back into the entity.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link FbcoinEntity} rows (ObjectBox cursor).
 */
public final class FbcoinEntityCursor extends Cursor<FbcoinEntity> {
    /**
     * Reads the key from userId, the entity's id field.
     */
    private static final FbcoinEntity_.FbcoinEntityIdGetter ID_GETTER = FbcoinEntity_.__ID_GETTER;

    private static final int __ID_is_show = FbcoinEntity_.is_show.id;

    public FbcoinEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FbcoinEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FbcoinEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FbcoinEntity entity) {
        // Arguments are property id and value pairs grouped by type; slots with id 0 are unused,
        // and is_show goes in as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getUserId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_is_show, entity.isIs_show() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // With a zero userId the store picks an id, so the entity is given whatever id was stored.
        entity.setUserId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<FbcoinEntity> {
        @Override
        public Cursor<FbcoinEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FbcoinEntityCursor(tx, cursor, boxStore);
        }
    }
}
