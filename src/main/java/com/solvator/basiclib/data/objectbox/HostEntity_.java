/*
 * Supplies ObjectBox with HostEntity's metadata: entity id 16, its two properties, the id getter
 * and the cursor factory, each returned by one EntityInfo method. HostEntityCursor reads host.id
 * from here when writing, so the property ids below are what reach the store.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of {@link HostEntity} (ObjectBox entity info).
 */
public final class HostEntity_ implements EntityInfo<HostEntity> {

    public static final String __DB_NAME = "HostEntity";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "HostEntity";
    public static final Class<HostEntity> __ENTITY_CLASS = HostEntity.class;
    /**
     * Has to be created before id and host, because static fields initialize in textual order and
     * both pass this instance.
     */
    public static final HostEntity_ __INSTANCE = new HostEntity_();

    /**
     * Ordinal 0 with property id 2, while host is ordinal 1 with property id 1: ordinals follow
     * __ALL_PROPERTIES, ids are independent of them.
     */
    public static final Property<HostEntity> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");
    public static final Property<HostEntity> host = new Property<>(__INSTANCE, 1, 1, String.class, "host");

    @SuppressWarnings("unchecked")
    public static final Property<HostEntity>[] __ALL_PROPERTIES = new Property[]{id, host};
    public static final Property<HostEntity> __ID_PROPERTY = id;

    /**
     * Creates HostEntityCursor instances when the store opens a cursor for this entity.
     */
    public static final CursorFactory<HostEntity> __CURSOR_FACTORY = new HostEntityCursor.Factory();
    @Internal
    static final HostEntityIdGetter __ID_GETTER = new HostEntityIdGetter();

    @Override
    public Property<HostEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HostEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HostEntity> getEntityClass() {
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
    public IdGetter<HostEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HostEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field; a value of 0 means the object has not been put yet.
     */
    @Internal
    static final class HostEntityIdGetter implements IdGetter<HostEntity> {
        @Override
        public long getId(HostEntity object) {
            return object.id;
        }
    }
}
