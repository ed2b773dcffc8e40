/*
 * Writes StatisticsEntity objects into the store inside a transaction. put sends the fields in two
 * native collect calls: the first opens the object, and the second closes it and returns the id.
 * That id is then copied back onto the entity. The nested Factory creates one cursor per
 * transaction, bound to StatisticsEntity_.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class StatisticsEntityCursor extends Cursor<StatisticsEntity> {
    private static final StatisticsEntity_.StatisticsEntityIdGetter ID_GETTER = StatisticsEntity_.__ID_GETTER;

    /**
     * Column ids come from the StatisticsEntity_ properties once at class load, so the numbers are
     * defined in one place.
     */
    private static final int __ID_FeedId = StatisticsEntity_.FeedId.id;
    private static final int __ID_FeedType = StatisticsEntity_.FeedType.id;
    private static final int __ID_Event = StatisticsEntity_.Event.id;
    private static final int __ID_Action = StatisticsEntity_.Action.id;
    private static final int __ID_EventTime = StatisticsEntity_.EventTime.id;
    private static final int __ID_SourcePage = StatisticsEntity_.SourcePage.id;
    private static final int __ID_PostIP = StatisticsEntity_.PostIP.id;
    private static final int __ID_PostDevice = StatisticsEntity_.PostDevice.id;
    private static final int __ID_SourceId = StatisticsEntity_.SourceId.id;
    private static final int __ID_UserId = StatisticsEntity_.UserId.id;


    public StatisticsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatisticsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StatisticsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StatisticsEntity entity) {
        String sourcePage = entity.getSourcePage();
        // A null string sends property id 0, which leaves that slot empty so the column gets no
        // value. Because the entity defaults its strings to "", this happens only after a setter
        // has stored null.
        int __id1 = sourcePage != null ? __ID_SourcePage : 0;
        String postIP = entity.getPostIP();
        int __id2 = postIP != null ? __ID_PostIP : 0;
        String postDevice = entity.getPostDevice();
        int __id3 = postDevice != null ? __ID_PostDevice : 0;

        // flag 1: first part of the put
        collect313311(this.cursor, 0, 1, __id1, sourcePage, __id2, postIP, __id3, postDevice, 0, null,
                __ID_EventTime, entity.getEventTime(), __ID_FeedId, entity.getFeedId(), __ID_FeedType, entity.getFeedType(),
                __ID_Event, entity.getEvent(), __ID_Action, entity.getAction(), __ID_SourceId, entity.getSourceId(),
                0, 0, 0, 0);

        // flag 2: completes the put
        long id1 = collect004000(this.cursor, entity.getId(), 2, __ID_UserId, entity.getUserId(), 0, 0, 0, 0, 0, 0);

        // For a new object getId is 0 and the store picks the id. Writing it back keeps later puts
        // on the same record.
        entity.setId(id1);
        return id1;
    }

    /**
     * 内部工厂，用来建立CURSOR
     */
    @Internal
    static final class Factory implements CursorFactory<StatisticsEntity> {
        /**
         * Called with an open transaction and a native cursor handle; each call returns a new
         * cursor.
         */
        @Override
        public Cursor<StatisticsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StatisticsEntityCursor(tx, cursor, boxStore);
        }
    }
}
