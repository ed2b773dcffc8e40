/*
 * Writes UrlEntity objects into the store. put sends every column in one native call keyed by the
 * entity's own code, and stores the returned key back on the entity. It then attaches the store to
 * the entity and writes any pending requestUrl relation changes.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UrlEntityCursor extends Cursor<UrlEntity> {
    private static final UrlEntity_.UrlEntityIdGetter ID_GETTER = UrlEntity_.__ID_GETTER;


    private static final int __ID_url = UrlEntity_.url.id;
    private static final int __ID_updateTime = UrlEntity_.updateTime.id;
    private static final int __ID_showTitle = UrlEntity_.showTitle.id;
    private static final int __ID_prefetch = UrlEntity_.prefetch.id;
    private static final int __ID_msg = UrlEntity_.msg.id;
    private static final int __ID_background = UrlEntity_.background.id;

    public UrlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UrlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UrlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UrlEntity entity) {
        String url = entity.url;
        // A null string sends property id 0, so that column gets no value.
        int __id1 = url != null ? __ID_url : 0;
        String msg = entity.msg;
        int __id4 = msg != null ? __ID_msg : 0;
        String background = entity.background;
        int __id5 = background != null ? __ID_background : 0;

        // flag 3: first and complete part of the put in one call
        long code = entity.code = collect313311(this.cursor, entity.code, 3,
                __id1, url, __id4, msg, __id5, background, 0, null,
                __ID_updateTime, entity.updateTime,
                __ID_showTitle, entity.showTitle ? 1 : 0, __ID_prefetch, entity.prefetch ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Setting the key and attaching the store come before the relation step, since the to-many
        // changes are stored against this object's code and its lazy list needs the store.
        attachEntity(entity);
        checkApplyToManyToDb(entity.requestUrl, RequestUrlEntity.class);
        return code;
    }

    private void attachEntity(UrlEntity entityObject) {
        entityObject.__boxStore = this.boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<UrlEntity> {
        @Override
        public Cursor<UrlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UrlEntityCursor(tx, cursor, boxStore);
        }
    }
}
