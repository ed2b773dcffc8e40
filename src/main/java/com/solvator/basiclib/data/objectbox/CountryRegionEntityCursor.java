/*
 * Writes CountryRegionEntity objects into an ObjectBox store in one native collect call and copies
 * the returned id back onto the entity. The property ids come from CountryRegionEntity_, and the
 * Factory builds this cursor for a transaction.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CountryRegionEntityCursor extends Cursor<CountryRegionEntity> {
    private static final CountryRegionEntity_.CountryRegionEntityIdGetter ID_GETTER = CountryRegionEntity_.__ID_GETTER;

    private static final int __ID_key = CountryRegionEntity_.key.id;
    private static final int __ID_nationName = CountryRegionEntity_.nationName.id;
    private static final int __ID_value = CountryRegionEntity_.value.id;
    private static final int __ID_isChecked = CountryRegionEntity_.isChecked.id;

    public CountryRegionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CountryRegionEntity_.__INSTANCE, boxStore);
    }

    public final long getId(CountryRegionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(CountryRegionEntity entity) {
        String key = entity.key;
        // A null string maps to property id 0, so its slot is skipped rather than written.
        int __id = key != null ? __ID_key : 0;
        String nationName = entity.nationName;
        int __id2 = nationName != null ? __ID_nationName : 0;
        String value = entity.value;
        int __id3 = value != null ? __ID_value : 0;
        // One call does the whole put (FIRST | COMPLETE). It carries the three strings key,
        // nationName and value, and an unused byte-array slot. isChecked goes into the first long
        // slot as 1 or 0. The remaining long, int, float and double pairs all have id 0 and are
        // unused. An id of 0 makes the store assign a new one.
        long insertedId = Cursor.collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id, key, __id2, nationName, __id3, value, 0, null, __ID_isChecked, (long) (entity.isChecked ? 1 : 0),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Written back so that a later put of the same object updates its record instead of
        // inserting another.
        entity.id = insertedId;
        return insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<CountryRegionEntity> {
        public Factory() {
        }

        public Cursor<CountryRegionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CountryRegionEntityCursor(tx, cursor, boxStore);
        }
    }
}
