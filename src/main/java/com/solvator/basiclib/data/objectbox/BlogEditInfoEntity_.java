/*
 * Describes BlogEditInfoEntity to ObjectBox: its entity name and id, eleven properties, the id
 * property, the cursor factory and id getter, and the blogLabels relation to BlogLabelsEntity.
 * These sit in static fields and the EntityInfo getters return them. BlogEditInfoEntityCursor
 * reads its property ids and id getter from here. The relation field gives the store access to
 * each entity's label list.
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

public final class BlogEditInfoEntity_ implements EntityInfo<BlogEditInfoEntity> {
    public static final String __DB_NAME = "BlogEditInfoEntity";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "BlogEditInfoEntity";

    public static final Class<BlogEditInfoEntity> __ENTITY_CLASS = BlogEditInfoEntity.class;

    public static final CursorFactory<BlogEditInfoEntity> __CURSOR_FACTORY = new BlogEditInfoEntityCursor.Factory();

    @Internal
    static final BlogEditInfoEntityIdGetter __ID_GETTER = new BlogEditInfoEntityIdGetter();

    /**
     * Built before the properties and the relation because they all take it as their owner. Static
     * fields initialize in text order.
     */
    public static final BlogEditInfoEntity_ __INSTANCE = new BlogEditInfoEntity_();
    /**
     * The arguments are the owner, the ordinal, the model property id, the Java type and the name.
     * The id property also passes the id flag and the database name.
     */
    public static final Property<BlogEditInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BlogEditInfoEntity> createTime = new Property<>(__INSTANCE, 1, 2, long.class, "createTime");
    /**
     * Ordinal and model id differ here: userId sits at ordinal 2 but has property id 6, so the
     * cursor writes it under 6.
     */
    public static final Property<BlogEditInfoEntity> userId = new Property<>(__INSTANCE, 2, 6, String.class, "userId");
    public static final Property<BlogEditInfoEntity> blogId = new Property<>(__INSTANCE, 3, 4, String.class, "blogId");
    public static final Property<BlogEditInfoEntity> atUserId = new Property<>(__INSTANCE, 4, 7, String.class, "atUserId");
    public static final Property<BlogEditInfoEntity> editInfo = new Property<>(__INSTANCE, 5, 5, String.class, "editInfo");
    public static final Property<BlogEditInfoEntity> photoModels = new Property<>(__INSTANCE, 6, 8, String.class, "photoModels");
    public static final Property<BlogEditInfoEntity> blogBody = new Property<>(__INSTANCE, 7, 9, String.class, "blogBody");
    /**
     * blogTitle has ordinal 8 and property id 11, so ids need not follow ordinal order; the cursor
     * always uses the id.
     */
    public static final Property<BlogEditInfoEntity> blogTitle = new Property<>(__INSTANCE, 8, 11, String.class, "blogTitle");
    public static final Property<BlogEditInfoEntity> isLongBlog = new Property<>(__INSTANCE, 9, 10, boolean.class, "isLongBlog");
    public static final Property<BlogEditInfoEntity> commentRight = new Property<>(__INSTANCE, 10, 12, int.class, "commentRight");

    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;

    public BlogEditInfoEntity_() {
    }

    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public CursorFactory<BlogEditInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<BlogEditInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public IdGetter<BlogEditInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "BlogEditInfoEntity";
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // Listed in ordinal order 0 through 10, matching each property's second constructor
        // argument. __ID_PROPERTY points at id, the only property built with the id flag.
        __ALL_PROPERTIES = new Property[]{id, createTime, userId, blogId, atUserId, editInfo, photoModels, blogBody, blogTitle, isLongBlog, commentRight};
        __ID_PROPERTY = id;
    }

    /**
     * A standalone to-many relation from this entity to BlogLabelsEntity. The anonymous getter
     * hands the store the entity's blogLabels list, and the trailing 2 is passed as the relation
     * id. The cursor's put applies changes to that same list.
     */
    public static final RelationInfo<BlogEditInfoEntity, BlogLabelsEntity> blogLabels = new RelationInfo<>(BlogEditInfoEntity_.__INSTANCE,
            BlogLabelsEntity_.__INSTANCE, new ToManyGetter<BlogEditInfoEntity>() {
        @Override
        public List<BlogLabelsEntity> getToMany(BlogEditInfoEntity entity) {
            return entity.blogLabels;
        }
    }, 2);

    @Internal
    static final class BlogEditInfoEntityIdGetter implements IdGetter<BlogEditInfoEntity> {
        BlogEditInfoEntityIdGetter() {
        }

        /**
         * Reads the public id field that the cursor's put assigns after each write.
         */
        public long getId(BlogEditInfoEntity object) {
            return object.id;
        }
    }
}
