/*
 * Describes BlogLabelsEntity to ObjectBox: its name, entity id, ten properties, the id property,
 * the cursor factory and id getter. These are held in static fields and returned by the EntityInfo
 * getters. BlogLabelsEntityCursor reads each property id and the id getter from here.
 * BlogEditInfoEntity_ uses __INSTANCE as the target of its blogLabels relation.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BlogLabelsEntity_ implements EntityInfo<BlogLabelsEntity> {
    public static final String __DB_NAME = "BlogLabelsEntity";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "BlogLabelsEntity";

    public static final Class<BlogLabelsEntity> __ENTITY_CLASS = BlogLabelsEntity.class;

    public static final CursorFactory<BlogLabelsEntity> __CURSOR_FACTORY = new BlogLabelsEntityCursor.Factory();

    @Internal
    static final BlogLabelsEntityIdGetter __ID_GETTER = new BlogLabelsEntityIdGetter();

    /**
     * Created before the properties, which each take it as their owner. Static fields initialize
     * in text order.
     */
    public static final BlogLabelsEntity_ __INSTANCE = new BlogLabelsEntity_();
    /**
     * entityID is the only property built with the id flag. It has ordinal 0 and property id 1,
     * and both getIdProperty and the id getter point at it.
     */
    public static final Property<BlogLabelsEntity> entityID = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "entityID", true, "entityID");
    /**
     * A plain string property despite its name. The cursor writes it under property id 2, not as
     * the key.
     */
    public static final Property<BlogLabelsEntity> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<BlogLabelsEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<BlogLabelsEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");
    /**
     * Declared boolean, but the cursor stores it as 1 or 0 in a long slot; the last three booleans
     * go into int slots instead.
     */
    public static final Property<BlogLabelsEntity> isSelected = new Property<>(__INSTANCE, 4, 5, Boolean.TYPE, "isSelected");
    public static final Property<BlogLabelsEntity> isCanNotChange = new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "isCanNotChange");
    public static final Property<BlogLabelsEntity> ownerId = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "ownerId");
    public static final Property<BlogLabelsEntity> isShowSettle = new Property<>(__INSTANCE, 7, 8, Boolean.TYPE, "isShowSettle");
    public static final Property<BlogLabelsEntity> isShowClose = new Property<>(__INSTANCE, 8, 9, Boolean.TYPE, "isShowClose");
    public static final Property<BlogLabelsEntity> isShowArrow = new Property<>(__INSTANCE, 9, 10, Boolean.TYPE, "isShowArrow");

    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;

    public BlogLabelsEntity_() {
    }

    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public CursorFactory<BlogLabelsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<BlogLabelsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public IdGetter<BlogLabelsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "BlogLabelsEntity";
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // Listed in ordinal order 0 through 9, matching each property's second constructor
        // argument.
        __ALL_PROPERTIES = new Property[]{entityID, id, title, type, isSelected, isCanNotChange, ownerId, isShowSettle, isShowClose, isShowArrow};
        __ID_PROPERTY = entityID;
    }

    @Internal
    static final class BlogLabelsEntityIdGetter implements IdGetter<BlogLabelsEntity> {
        BlogLabelsEntityIdGetter() {
        }

        public long getId(BlogLabelsEntity object) {
            // Returns entityID, not the string id field, because that is the key the store assigns
            // in put.
            return object.entityID;
        }
    }
}
