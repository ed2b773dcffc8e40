/*
 * Describes FirstEntity to ObjectBox: every EntityInfo method returns one of the static constants,
 * so the store reads the entity's name, entity id, four properties, id property, id getter and
 * cursor factory from here. Each Property and the relation to SecondEntity point back at the
 * single __INSTANCE, which ties column metadata and queries to this entity.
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

/**
 * Metadata of {@link FirstEntity} (ObjectBox entity info).
 */
public final class FirstEntity_ implements EntityInfo<FirstEntity> {

    public static final String __DB_NAME = "FirstEntity";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "FirstEntity";
    public static final Class<FirstEntity> __ENTITY_CLASS = FirstEntity.class;
    /**
     * Must stay above the Property fields: Java runs static initializers in textual order, so
     * moving it lower would hand each Property a null entity.
     */
    public static final FirstEntity_ __INSTANCE = new FirstEntity_();

    /**
     * After the entity come the ordinal, the property id a cursor passes when writing the column
     * (as HostEntityCursor does with host.id), the Java type and the name; true and "id" mark the
     * id column and give its database name.
     */
    public static final Property<FirstEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FirstEntity> version = new Property<>(__INSTANCE, 1, 3, long.class, "version");
    public static final Property<FirstEntity> isCN = new Property<>(__INSTANCE, 2, 6, boolean.class, "isCN");
    public static final Property<FirstEntity> appLanguage = new Property<>(__INSTANCE, 3, 5, String.class, "appLanguage");

    /**
     * Listed in ordinal order, so each Property's second argument matches its index here: id 0,
     * version 1, isCN 2, appLanguage 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FirstEntity>[] __ALL_PROPERTIES = new Property[]{id, version, isCN, appLanguage};
    public static final Property<FirstEntity> __ID_PROPERTY = id;

    /**
     * Factory the store calls to make cursors over FirstEntity rows.
     */
    public static final CursorFactory<FirstEntity> __CURSOR_FACTORY = new FirstEntityCursor.Factory();
    @Internal
    static final FirstEntityIdGetter __ID_GETTER = new FirstEntityIdGetter();

    /**
     * Relates each FirstEntity to the SecondEntity list in its configBeanEntityToOne field; the
     * anonymous getter hands ObjectBox the entity's own list object each time, so replacing that
     * field changes what the relation sees.
     */
    public static final RelationInfo<FirstEntity, SecondEntity> configBeanEntityToOne = new RelationInfo<>(__INSTANCE, SecondEntity_.__INSTANCE,
            new ToManyGetter<FirstEntity>() {
                @Override
                public List<SecondEntity> getToMany(FirstEntity entity) {
                    return entity.configBeanEntityToOne;
                }
            }, 5);

    @Override
    public Property<FirstEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FirstEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FirstEntity> getEntityClass() {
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
    public IdGetter<FirstEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FirstEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly; ObjectBox treats 0 there as an object that was never
     * put.
     */
    @Internal
    static final class FirstEntityIdGetter implements IdGetter<FirstEntity> {
        @Override
        public long getId(FirstEntity object) {
            return object.id;
        }
    }
}
