/*
 * Describes UrlEntity to ObjectBox: its name and entity id 4, seven Property descriptors with code
 * as the key, a to-many relation to RequestUrlEntity, and the cursor factory and id getter.
 * UrlEntityCursor takes its column ids from these properties. UrlEntity builds its requestUrl list
 * with the RelationInfo declared here.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class UrlEntity_ implements EntityInfo<UrlEntity> {

    public static final String __DB_NAME = "UrlEntity";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UrlEntity";

    public static final Class<UrlEntity> __ENTITY_CLASS = UrlEntity.class;

    /**
     * Built before the properties and the relation, which all take it as their owner; moving it
     * lower would hand them null.
     */
    public static final UrlEntity_ __INSTANCE = new UrlEntity_();
    /**
     * code is the id column, at ordinal 0 with property id 1. The trailing true and "code" mark it
     * as the key and name its column.
     */
    public static final Property<UrlEntity> code = new Property<>(__INSTANCE, 0, 1, long.class, "code", true, "code");

    public static final Property<UrlEntity> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public static final Property<UrlEntity> updateTime = new Property<>(__INSTANCE, 2, 3, long.class, "updateTime");

    public static final Property<UrlEntity> showTitle = new Property<>(__INSTANCE, 3, 4, boolean.class, "showTitle");

    public static final Property<UrlEntity> prefetch = new Property<>(__INSTANCE, 4, 5, boolean.class, "prefetch");

    public static final Property<UrlEntity> msg = new Property<>(__INSTANCE, 5, 6, String.class, "msg");

    public static final Property<UrlEntity> background = new Property<>(__INSTANCE, 6, 7, String.class, "background");

    @SuppressWarnings("unchecked")
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            code,
            url,
            updateTime,
            showTitle,
            prefetch,
            msg,
            background
    };


    public static final Property __ID_PROPERTY = code;


    /**
     * The getter returns the entity's requestUrl ToMany, which is a List, and the trailing 1 is
     * the relation id. UrlEntityCursor writes pending changes to this list after each put.
     */
    public static final RelationInfo<UrlEntity, RequestUrlEntity> requestUrl = new RelationInfo<>(__INSTANCE, RequestUrlEntity_.__INSTANCE,
            new ToManyGetter<UrlEntity>() {
                @Override
                public List<RequestUrlEntity> getToMany(UrlEntity getobject) {
                    return getobject.requestUrl;
                }
            }, 1);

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
        return "UrlEntity";
    }

    @Override
    public Class<UrlEntity> getEntityClass() {
        return UrlEntity.class;
    }

    @Override
    public String getEntityName() {
        return "UrlEntity";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public IdGetter<UrlEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UrlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class UrlEntityIdGetter implements IdGetter<UrlEntity> {
        @Override
        public long getId(UrlEntity object) {
            // Returns the assignable code field, which the cursor also uses as the put key.
            return object.code;
        }
    }

    /**
     * Declared last, so these become non-null only when class initialization reaches them.
     */
    public static final CursorFactory<UrlEntity> __CURSOR_FACTORY = new UrlEntityCursor.Factory();
    @Internal
    static final UrlEntityIdGetter __ID_GETTER = new UrlEntityIdGetter();
}
