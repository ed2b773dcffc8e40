/*
 * Turns a HostEntity into one native put call and copies the id the store assigns back into the
 * object. The store gets instances through the nested Factory, which HostEntity_ exposes as its
 * cursor factory.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link HostEntity} rows (ObjectBox cursor).
 */
public final class HostEntityCursor extends Cursor<HostEntity> {
    private static final HostEntity_.HostEntityIdGetter ID_GETTER = HostEntity_.__ID_GETTER;

    private static final int __ID_host = HostEntity_.host.id;

    public HostEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HostEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HostEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HostEntity entity) {
        String host = entity.host;
        // A zero property id leaves the slot unused, so a null host is written as an absent value
        // rather than a string.
        int __id0 = host != null ? __ID_host : 0;
        // After the flags the arguments are id/value pairs: three string slots, one byte-array
        // slot, three long, three int, one float and one double; host fills the first string slot
        // and every other pair is empty.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id0, host, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // With id 0 on entry the store chooses a new id; writing it back means a second put of the
        // same object updates that row.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<HostEntity> {
        @Override
        public Cursor<HostEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HostEntityCursor(tx, cursor, boxStore);
        }
    }
}
