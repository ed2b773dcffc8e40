/*
 * Writes AdStatisticsEntity objects into an ObjectBox store. The Factory builds this cursor for a
 * transaction. put then sends the entity's two value properties to the native cursor in a single
 * call and copies the id the store returns back onto the entity. The property ids and the id
 * getter are read from AdStatisticsEntity_.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AdStatisticsEntityCursor extends Cursor<AdStatisticsEntity> {
    private static final AdStatisticsEntity_.AdStatisticsEntityIdGetter ID_GETTER = AdStatisticsEntity_.__ID_GETTER;

    private static final int __ID_adId = AdStatisticsEntity_.adId.id;
    private static final int __ID_updateTime = AdStatisticsEntity_.updateTime.id;

    public AdStatisticsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdStatisticsEntity_.__INSTANCE, boxStore);
    }

    public final long getId(AdStatisticsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(AdStatisticsEntity entity) {
       // Four long slots carry updateTime, adId (an int widened to long) and two unused pairs with
       // property id 0. FIRST and COMPLETE together make this one call the whole put. An entity id
       // of 0 asks the store to assign a new id.
       long id =  Cursor.collect004000(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_updateTime, entity.getUpdateTime(), __ID_adId, entity.getAdId(), 0, 0,
                0, 0);
       // Written back so that a later put of the same object updates its record instead of
       // inserting a new one.
       entity.setId(id);
       return id;
    }

    @Internal
    static final class Factory implements CursorFactory<AdStatisticsEntity> {
        public Factory() {
        }

        public Cursor<AdStatisticsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdStatisticsEntityCursor(tx, cursor, boxStore);
        }
    }
}
