/*
 * Writes a MainAdInfoEntity with a single native put carrying currentDate and times, then stores
 * the returned id back on the object. The nested Factory is what MainAdInfoEntity_ hands to the
 * store.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link MainAdInfoEntity} rows (ObjectBox cursor).
 */
public final class MainAdInfoEntityCursor extends Cursor<MainAdInfoEntity> {
    private static final MainAdInfoEntity_.MainAdInfoEntityIdGetter ID_GETTER = MainAdInfoEntity_.__ID_GETTER;

    /**
     * Property ids copied once from MainAdInfoEntity_; put pairs each with its value.
     */
    private static final int __ID_currentDate = MainAdInfoEntity_.currentDate.id;
    private static final int __ID_times = MainAdInfoEntity_.times.id;

    public MainAdInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainAdInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainAdInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MainAdInfoEntity entity) {
        String currentDate = entity.currentDate;
        // A null date gets id 0, which leaves the string slot empty instead of writing a value.
        int __id0 = currentDate != null ? __ID_currentDate : 0;
        // times goes in the first int slot and is written every time, even when 0, because its id
        // is passed unconditionally; currentDate uses the first string slot.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id0, currentDate, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_times, entity.times, 0, 0, 0, 0,
                0, 0, 0, 0);
        // After the first put the object carries its row id, so later puts overwrite that row
        // instead of inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<MainAdInfoEntity> {
        @Override
        public Cursor<MainAdInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainAdInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
