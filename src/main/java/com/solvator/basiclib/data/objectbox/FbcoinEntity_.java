/*
 * Describes FbcoinEntity to the object store: its name, its entity id, its two properties, which
 * one is the key, how to read the key and how to make a cursor. The store gets each of these
 * through the EntityInfo getters, and the static Property fields also serve to build queries on
 * the entity.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of {@link FbcoinEntity} (ObjectBox entity info).
 */
public final class FbcoinEntity_ implements EntityInfo<FbcoinEntity> {

    public static final String __DB_NAME = "FbcoinEntity";
    /**
     * Identifies this entity in the store's model, so it has to agree with that model.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "FbcoinEntity";
    public static final Class<FbcoinEntity> __ENTITY_CLASS = FbcoinEntity.class;
    public static final FbcoinEntity_ __INSTANCE = new FbcoinEntity_();

    /**
     * Arguments: owner info, index 0, property id 1, type, name, the true flag marking it as the
     * key, and the stored name.
     */
    public static final Property<FbcoinEntity> userId = new Property<>(__INSTANCE, 0, 1, long.class, "userId", true, "userId");
    /**
     * Index 1, property id 2; the cursor sends is_show under this id.
     */
    public static final Property<FbcoinEntity> is_show = new Property<>(__INSTANCE, 1, 2, boolean.class, "is_show");

    @SuppressWarnings("unchecked")
    public static final Property<FbcoinEntity>[] __ALL_PROPERTIES = new Property[]{userId, is_show};
    public static final Property<FbcoinEntity> __ID_PROPERTY = userId;

    public static final CursorFactory<FbcoinEntity> __CURSOR_FACTORY = new FbcoinEntityCursor.Factory();
    /**
     * Shared with FbcoinEntityCursor, which reads the key through it.
     */
    @Internal
    static final FbcoinEntityIdGetter __ID_GETTER = new FbcoinEntityIdGetter();

    @Override
    public Property<FbcoinEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FbcoinEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FbcoinEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<FbcoinEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FbcoinEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class FbcoinEntityIdGetter implements IdGetter<FbcoinEntity> {
        @Override
        public long getId(FbcoinEntity object) {
            return object.getUserId();
        }
    }
}
