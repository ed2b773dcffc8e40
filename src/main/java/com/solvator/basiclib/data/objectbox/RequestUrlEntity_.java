/*
 * Describes RequestUrlEntity to ObjectBox. Static constants hold its names, entity id 6, cursor
 * factory, id getter and three Property objects, and each interface method returns one of them.
 * RequestUrlEntityCursor reads its property ids from these constants.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RequestUrlEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RequestUrlEntity_ implements EntityInfo<RequestUrlEntity> {

        public static final String __DB_NAME = "RequestUrlEntity";

        /**
         * Must equal the id this entity receives in MyObjectBox.getModel().
         */
        public static final int __ENTITY_ID = 6;

        public static final String __ENTITY_NAME = "RequestUrlEntity";

        public static final Class<RequestUrlEntity> __ENTITY_CLASS = RequestUrlEntity.class;

        public static final CursorFactory<RequestUrlEntity> __CURSOR_FACTORY = new RequestUrlEntityCursor.Factory();

    @Internal
    static final RequestUrlEntityIdGetter __ID_GETTER = new RequestUrlEntityIdGetter();

        /**
         * Must stay declared before id, name and url, because static fields initialize in textual
         * order and each Property takes __INSTANCE, which would still be null if declared later.
         */
        public final static RequestUrlEntity_ __INSTANCE = new RequestUrlEntity_();

        /**
         * The numbers are the property's position in __ALL_PROPERTIES and its property id. Ids 4,
         * 1 and 2 match the model, and true marks id as the key.
         */
        public final static Property<RequestUrlEntity> id = new Property<>(__INSTANCE, 0, 4, long.class, "id", true, "id");

        public final static Property<RequestUrlEntity> name = new Property<>(__INSTANCE, 1, 1, String.class, "name");

        public final static Property<RequestUrlEntity> url = new Property<>(__INSTANCE, 2, 2, String.class, "url");


        @SuppressWarnings("unchecked")
        
        public final static Property[] __ALL_PROPERTIES =
                new Property[]{
                id,
                        name,
                        url
                };
        
            /**
             * Declared after id so that it refers to the already-created Property and not to null.
             */
            public final static Property __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<RequestUrlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
        public Class<RequestUrlEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
        public String getDbName() {
        return __DB_NAME;
    }

    @Override
        public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
        public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
        public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    @Override
    public IdGetter<RequestUrlEntity> getIdGetter() {
        return __ID_GETTER;
    }


    @Internal
    static final class RequestUrlEntityIdGetter implements IdGetter<RequestUrlEntity> {
        @Override
        
        public long getId(RequestUrlEntity object) {
            // Reads the public id field directly, which is the same field put() overwrites with
            // the assigned id.
            return object.id;
        }
    }

}
