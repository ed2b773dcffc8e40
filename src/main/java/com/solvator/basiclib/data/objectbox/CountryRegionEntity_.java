/*
 * Describes CountryRegionEntity to ObjectBox: its name, entity id, five properties, the id
 * property, the cursor factory and id getter. All of these are kept in static fields and returned
 * by the EntityInfo getters. CountryRegionEntityCursor reads each property's model id and the id
 * getter from here when it writes.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CountryRegionEntity_ implements EntityInfo<CountryRegionEntity> {
    public static final String __DB_NAME = "CountryRegionEntity";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "CountryRegionEntity";

    public static final Class<CountryRegionEntity> __ENTITY_CLASS = CountryRegionEntity.class;

    public static final CursorFactory<CountryRegionEntity> __CURSOR_FACTORY = new CountryRegionEntityCursor.Factory();

    @Internal
    static final CountryRegionEntityIdGetter __ID_GETTER = new CountryRegionEntityIdGetter();

    /**
     * Must be built before the properties below, which take it as their owner. Static fields
     * initialize in text order.
     */
    public static final CountryRegionEntity_ __INSTANCE = new CountryRegionEntity_();
    /**
     * The id property has ordinal 0 but model property id 4. Ordinals give positions in
     * __ALL_PROPERTIES, while the model id is what the cursor writes under.
     */
    public static final Property<CountryRegionEntity> id = new Property<>(__INSTANCE, 0, 4, long.class, "id", true, "id");
    /**
     * key sits at ordinal 1 with property id 8, so the cursor's __ID_key is 8.
     */
    public static final Property<CountryRegionEntity> key = new Property<>(__INSTANCE, 1, 8, String.class, "key");
    public static final Property<CountryRegionEntity> nationName = new Property<>(__INSTANCE, 2, 2, String.class, "nationName");
    public static final Property<CountryRegionEntity> value = new Property<>(__INSTANCE, 3, 6, String.class, "value");
    public static final Property<CountryRegionEntity> isChecked = new Property<>(__INSTANCE, 4, 3, boolean.class, "isChecked");

    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;

    public CountryRegionEntity_() {
    }

    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public CursorFactory<CountryRegionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<CountryRegionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public IdGetter<CountryRegionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "CountryRegionEntity";
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // Listed in ordinal order 0 through 4, matching each property's second constructor
        // argument.
        __ALL_PROPERTIES = new Property[]{id, key, nationName, value, isChecked};
        __ID_PROPERTY = id;
    }

    @Internal
    static final class CountryRegionEntityIdGetter implements IdGetter<CountryRegionEntity> {
        CountryRegionEntityIdGetter() {
        }

        public long getId(CountryRegionEntity object) {
            // Reads the id field that the cursor's put sets from the store's returned id.
            return object.id;
        }
    }
}
