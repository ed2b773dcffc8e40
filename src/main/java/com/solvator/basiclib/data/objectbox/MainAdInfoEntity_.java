/*
 * Supplies ObjectBox with MainAdInfoEntity's metadata: entity id 17, the id, currentDate and times
 * properties, the id getter and the cursor factory, each returned by one EntityInfo method.
 * MainAdInfoEntityCursor reads currentDate.id and times.id from here when writing.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of {@link MainAdInfoEntity} (ObjectBox entity info).
 */
public final class MainAdInfoEntity_ implements EntityInfo<MainAdInfoEntity> {

    public static final String __DB_NAME = "MainAdInfoEntity";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "MainAdInfoEntity";
    public static final Class<MainAdInfoEntity> __ENTITY_CLASS = MainAdInfoEntity.class;
    /**
     * Must precede the Property fields, since Java initializes statics in textual order and each
     * Property takes this instance.
     */
    public static final MainAdInfoEntity_ __INSTANCE = new MainAdInfoEntity_();

    public static final Property<MainAdInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 with property id 4; the ordinal is its place in __ALL_PROPERTIES, the id is what
     * the cursor writes under.
     */
    public static final Property<MainAdInfoEntity> currentDate = new Property<>(__INSTANCE, 1, 4, String.class, "currentDate");
    /**
     * Ordinal 2 with property id 3, showing that ids need not follow ordinal order.
     */
    public static final Property<MainAdInfoEntity> times = new Property<>(__INSTANCE, 2, 3, int.class, "times");

    @SuppressWarnings("unchecked")
    public static final Property<MainAdInfoEntity>[] __ALL_PROPERTIES = new Property[]{id, currentDate, times};
    public static final Property<MainAdInfoEntity> __ID_PROPERTY = id;

    /**
     * Creates MainAdInfoEntityCursor instances for the store.
     */
    public static final CursorFactory<MainAdInfoEntity> __CURSOR_FACTORY = new MainAdInfoEntityCursor.Factory();
    @Internal
    static final MainAdInfoEntityIdGetter __ID_GETTER = new MainAdInfoEntityIdGetter();

    @Override
    public Property<MainAdInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MainAdInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MainAdInfoEntity> getEntityClass() {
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
    public IdGetter<MainAdInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MainAdInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads id straight from the public field; 0 marks an object never put.
     */
    @Internal
    static final class MainAdInfoEntityIdGetter implements IdGetter<MainAdInfoEntity> {
        @Override
        public long getId(MainAdInfoEntity object) {
            return object.id;
        }
    }
}
