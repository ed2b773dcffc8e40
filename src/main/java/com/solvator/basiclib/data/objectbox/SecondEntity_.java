/*
 * Describes how SecondEntity is laid out in the ObjectBox store: its entity name and id,
 * twenty-two Property descriptors in column order, the id property, a standalone to-many relation
 * to CountryRegionEntity, and the cursor factory and id getter the store uses to write objects and
 * read their keys. Query code can use the static Property fields as column references. The
 * EntityInfo methods hand the same objects to the store through the singleton __INSTANCE. Every
 * Property and the RelationInfo point back at that instance.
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
 * Properties for entity "SecondEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SecondEntity_ implements EntityInfo<SecondEntity> {

    public static final String __DB_NAME = "SecondEntity";

    /**
     * Model entity id. getEntityId returns the same number as a literal, so the two must change
     * together.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "SecondEntity";

    public static final Class<SecondEntity> __ENTITY_CLASS = SecondEntity.class;

    /**
     * Creates a SecondEntityCursor for each transaction; getCursorFactory returns this one shared
     * factory.
     */
    public static final CursorFactory<SecondEntity> __CURSOR_FACTORY = new SecondEntityCursor.Factory();

    @Internal
    static final SecondEntityIdGetter __ID_GETTER = new SecondEntityIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize top to bottom, and each
     * Property takes __INSTANCE as its owner, which would still be null if this line moved below
     * them.
     */
    public static final SecondEntity_ __INSTANCE = new SecondEntity_();
    /**
     * The arguments are the owner, the ordinal position in __ALL_PROPERTIES, the property id in
     * the model, the Java type and the name. The trailing true and "id" mark this as the id column
     * and give its database name.
     */
    public static final Property<SecondEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SecondEntity> render = new Property<>(__INSTANCE, 1, 2, boolean.class, "render");

    public static final Property<SecondEntity> visible = new Property<>(__INSTANCE, 2, 3, boolean.class, "visible");

    public static final Property<SecondEntity> advanced = new Property<>(__INSTANCE, 3, 4, boolean.class, "advanced");

    public static final Property<SecondEntity> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");

    public static final Property<SecondEntity> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");

    public static final Property<SecondEntity> key = new Property<>(__INSTANCE, 6, 7, String.class, "key");

    public static final Property<SecondEntity> defaultX = new Property<>(__INSTANCE, 7, 8, double.class, "defaultX");

    public static final Property<SecondEntity> oneWay = new Property<>(__INSTANCE, 8, 9, boolean.class, "oneWay");

    public static final Property<SecondEntity> unit = new Property<>(__INSTANCE, 9, 10, String.class, "unit");

    public static final Property<SecondEntity> plusFlag = new Property<>(__INSTANCE, 10, 11, boolean.class, "plusFlag");

    public static final Property<SecondEntity> reverse = new Property<>(__INSTANCE, 11, 12, boolean.class, "reverse");

    public static final Property<SecondEntity> defaultMin = new Property<>(__INSTANCE, 12, 13, double.class, "defaultMin");

    public static final Property<SecondEntity> defaultMax = new Property<>(__INSTANCE, 13, 14, double.class, "defaultMax");

    public static final Property<SecondEntity> max = new Property<>(__INSTANCE, 14, 15, double.class, "max");

    public static final Property<SecondEntity> min = new Property<>(__INSTANCE, 15, 16, double.class, "min");

    public static final Property<SecondEntity> step = new Property<>(__INSTANCE, 16, 17, double.class, "step");

    public static final Property<SecondEntity> nameLabel = new Property<>(__INSTANCE, 17, 18, String.class, "nameLabel");

    public static final Property<SecondEntity> format = new Property<>(__INSTANCE, 18, 19, String.class, "format");

    /**
     * Ordinal and property id diverge here: buriedPointName is ordinal 19 but id 22, itemIsChange
     * is ordinal 20 with id 21, and description is ordinal 21 with id 23, while no property has id
     * 20. Code that needs a property id must read Property.id instead of computing ordinal plus
     * one.
     */
    public static final Property<SecondEntity> buriedPointName = new Property<>(__INSTANCE, 19, 22, String.class, "buriedPointName");

    public static final Property<SecondEntity> itemIsChange = new Property<>(__INSTANCE, 20, 21, boolean.class, "itemIsChange");

    public static final Property<SecondEntity> description = new Property<>(__INSTANCE, 21, 23, String.class, "description");

    /**
     * Order must match each Property's ordinal, from id at 0 to description at 21.
     */
    @SuppressWarnings("unchecked")
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            render,
            visible,
            advanced,
            type,
            name,
            key,
            defaultX,
            oneWay,
            unit,
            plusFlag,
            reverse,
            defaultMin,
            defaultMax,
            max,
            min,
            step,
            nameLabel,
            format,
            buriedPointName,
            itemIsChange,
            description
    };

    public static final Property __ID_PROPERTY = id;


    /**
     * Links each SecondEntity to many CountryRegionEntity objects. The getter reads the entity's
     * countryRegionEntityToMany list, and the trailing 7 is the relation id.
     */
    public static final RelationInfo<SecondEntity, CountryRegionEntity> countryRegionEntityToMany =
            new RelationInfo<>(__INSTANCE, CountryRegionEntity_.__INSTANCE,
            new ToManyGetter<SecondEntity>() {
                @Override
                public List<CountryRegionEntity> getToMany(SecondEntity getobject) {
                    return getobject.countryRegionEntityToMany;
                }
            }, 7);

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns a literal equal to __DB_NAME rather than the constant, so both must be kept in step;
     * the same holds for getEntityName and getEntityId below.
     */
    @Override
    public String getDbName() {
        return "SecondEntity";
    }

    @Override
    public Class<SecondEntity> getEntityClass() {
        return SecondEntity.class;
    }

    @Override
    public String getEntityName() {
        return "SecondEntity";
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public IdGetter<SecondEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SecondEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly, so that field must stay visible to this package.
     */
    @Internal
    static final class SecondEntityIdGetter implements IdGetter<SecondEntity> {
        @Override
        public long getId(SecondEntity object) {
            return object.id;
        }
    }
}
