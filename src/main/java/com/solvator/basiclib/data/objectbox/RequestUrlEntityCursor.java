/*
 * Writes RequestUrlEntity objects to the store. put() sends the id and the two String fields in a
 * single native collect call and writes the returned id back onto the object, and Factory lets
 * RequestUrlEntity_ create a cursor for each transaction.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for RequestUrlEntity.
 */
public final class RequestUrlEntityCursor extends Cursor<RequestUrlEntity> {
    private final static RequestUrlEntity_.RequestUrlEntityIdGetter ID_GETTER = RequestUrlEntity_.__ID_GETTER;

    /**
     * Read from RequestUrlEntity_, so name resolves to property id 1 and url to 2, matching the
     * model.
     */
    private final static int __ID_name = RequestUrlEntity_.name.id;
    private final static int __ID_url = RequestUrlEntity_.url.id;

    public RequestUrlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RequestUrlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RequestUrlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (primary key), see {@link Cursor#getId}
     */
    @Override
    public final long put(RequestUrlEntity entity) {
        String name = entity.name;
        // A null String gets property id 0, which leaves that slot unused. For example, name "a"
        // with url null sends only property 1.
        int __id1 = name != null ? __ID_name : 0;
        String url = entity.url;
        int __id2 = url != null ? __ID_url : 0;

        // This single call both opens and closes the put, so it passes 3, whereas
        // SecondEntityCursor's chain uses 1 on its first call and 2 on its last. An entity.id of 0
        // asks the store to assign a new id.
        long id = collect313311(cursor, entity.id, 3, __id1, name, __id2, url, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = id;
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<RequestUrlEntity> {
        @Override
        public Cursor<RequestUrlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RequestUrlEntityCursor(tx, cursor, boxStore);
        }
    }
}
