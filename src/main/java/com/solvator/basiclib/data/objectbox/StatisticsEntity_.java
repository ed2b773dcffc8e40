/*
 * Describes StatisticsEntity to ObjectBox: its entity name and id 2, eleven Property descriptors
 * in column order with id as the key, and the cursor factory and id getter the store uses to write
 * objects and read their keys. StatisticsEntityCursor takes its column ids from the Property
 * fields here. All of those fields belong to the singleton __INSTANCE.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StatisticsEntity_ implements EntityInfo<StatisticsEntity> {

    public static final String __DB_NAME = "StatisticsEntity";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "StatisticsEntity";

    public static final Class<StatisticsEntity> __ENTITY_CLASS = StatisticsEntity.class;

    /**
     * Must precede the Property fields, since each one is built with __INSTANCE as its owner and
     * static fields initialize top to bottom.
     */
    public static final StatisticsEntity_ __INSTANCE = new StatisticsEntity_();
    public static final Property<StatisticsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals run from 0 to 10 and property ids from 1 to 11, one above each ordinal.
     * StatisticsEntityCursor reads the id, for example 2 for FeedId.
     */
    public static final Property<StatisticsEntity> FeedId = new Property<>(__INSTANCE, 1, 2, int.class, "FeedId");

    public static final Property<StatisticsEntity> FeedType = new Property<>(__INSTANCE, 2, 3, int.class, "FeedType");

    public static final Property<StatisticsEntity> Event = new Property<>(__INSTANCE, 3, 4, int.class, "Event");

    public static final Property<StatisticsEntity> Action = new Property<>(__INSTANCE, 4, 5, int.class, "Action");

    public static final Property<StatisticsEntity> EventTime = new Property<>(__INSTANCE, 5, 6, long.class, "EventTime");

    public static final Property<StatisticsEntity> SourcePage = new Property<>(__INSTANCE, 6, 7, String.class, "SourcePage");

    public static final Property<StatisticsEntity> PostIP = new Property<>(__INSTANCE, 7, 8, String.class, "PostIP");

    public static final Property<StatisticsEntity> PostDevice = new Property<>(__INSTANCE, 8, 9, String.class, "PostDevice");

    public static final Property<StatisticsEntity> SourceId = new Property<>(__INSTANCE, 9, 10, int.class, "SourceId");

    public static final Property<StatisticsEntity> UserId = new Property<>(__INSTANCE, 10, 11, int.class, "UserId");

    /**
     * Order follows the ordinals, from id at 0 to UserId at 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            FeedId,
            FeedType,
            Event,
            Action,
            EventTime,
            SourcePage,
            PostIP,
            PostDevice,
            SourceId,
            UserId
    };

    public static final Property __ID_PROPERTY = id;


    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "StatisticsEntity";
    }

    @Override
    public Class<StatisticsEntity> getEntityClass() {
        return StatisticsEntity.class;
    }

    @Override
    public String getEntityName() {
        return "StatisticsEntity";
    }

    /**
     * The literal matches __ENTITY_ID; keep both in step when the number changes.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public IdGetter<StatisticsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StatisticsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class StatisticsEntityIdGetter implements IdGetter<StatisticsEntity> {
        @Override
        public long getId(StatisticsEntity object) {
            // Goes through getId because the id field in StatisticsEntity is private.
            return object.getId();
        }
    }

    /**
     * Declared after the properties, so during class initialization these stay null until this
     * point is reached. getCursorFactory and getIdGetter return them.
     */
    public static final CursorFactory<StatisticsEntity> __CURSOR_FACTORY = new StatisticsEntityCursor.Factory();
    @Internal
    static final StatisticsEntityIdGetter __ID_GETTER = new StatisticsEntityIdGetter();
}
