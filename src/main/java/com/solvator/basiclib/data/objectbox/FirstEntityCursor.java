/*
 * Writes a FirstEntity into the object store. put sends its language, version and isCN flag in one
 * native call, writes the assigned id and the store back into the entity, then saves any changes
 * to its to-many list of conditions.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link FirstEntity} rows (ObjectBox cursor).
 */
public final class FirstEntityCursor extends Cursor<FirstEntity> {
    private static final FirstEntity_.FirstEntityIdGetter ID_GETTER = FirstEntity_.__ID_GETTER;

    private static final int __ID_version = FirstEntity_.version.id;
    private static final int __ID_isCN = FirstEntity_.isCN.id;
    private static final int __ID_appLanguage = FirstEntity_.appLanguage.id;

    public FirstEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FirstEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FirstEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FirstEntity entity) {
        String appLanguage = entity.appLanguage;
        // A null language is sent with id 0, so no string is stored: a null appLanguage leaves
        // that property empty.
        int __id0 = appLanguage != null ? __ID_appLanguage : 0;
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id0, appLanguage, 0, null, 0, null, 0, null,
                __ID_version, entity.version, 0, 0, 0, 0,
                __ID_isCN, entity.isCN ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.id = __assignedId;
        // Gives the entity its store, which the conditions link needs to load SecondEntity rows.
        entity.__boxStore = boxStoreForEntities;
        // Runs after the id is set, so a new configuration already has the id its links point
        // from.
        checkApplyToManyToDb(entity.configBeanEntityToOne, SecondEntity.class);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<FirstEntity> {
        @Override
        public Cursor<FirstEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FirstEntityCursor(tx, cursor, boxStore);
        }
    }
}
