/*
 * Describes AdStatisticsEntity to ObjectBox: its name, entity id, three properties, id property,
 * cursor factory and id getter. All of these sit in static fields, and the EntityInfo getters
 * return them. AdStatisticsEntityCursor reads each property's id and the id getter from here when
 * it writes an entity.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AdStatisticsEntity_ implements EntityInfo<AdStatisticsEntity> {
    public static final String __DB_NAME = "AdStatisticsEntity";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "AdStatisticsEntity";

    public static final Class<AdStatisticsEntity> __ENTITY_CLASS = AdStatisticsEntity.class;

    public static final CursorFactory<AdStatisticsEntity> __CURSOR_FACTORY = new AdStatisticsEntityCursor.Factory();

    @Internal
    static final AdStatisticsEntityIdGetter __ID_GETTER = new AdStatisticsEntityIdGetter();

    /**
     * Created before the property fields because each Property takes it as its owner. Static
     * fields initialize in text order, so moving this line below them would hand them a null
     * owner.
     */
    public static final AdStatisticsEntity_ __INSTANCE = new AdStatisticsEntity_();
    /**
     * The arguments are the owner, the ordinal (0), the model property id (1), the Java type and
     * the name. For the id property they also include the id flag and the database name. The
     * cursor uses the third value as the slot id.
     */
    public static final Property<AdStatisticsEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    /**
     * adId has ordinal 1 and property id 2, so the cursor's __ID_adId is 2.
     */
    public static final Property<AdStatisticsEntity> adId = new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "adId");
    public static final Property<AdStatisticsEntity> updateTime = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "updateTime");
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;

    public AdStatisticsEntity_() {
    }

    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public CursorFactory<AdStatisticsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<AdStatisticsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public IdGetter<AdStatisticsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "AdStatisticsEntity";
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // Listed in ordinal order, id at 0, adId at 1, updateTime at 2, matching each property's
        // second constructor argument.
        __ALL_PROPERTIES = new Property[]{id, adId, updateTime};
        __ID_PROPERTY = id;
    }

    @Internal
    static final class AdStatisticsEntityIdGetter implements IdGetter<AdStatisticsEntity> {
        AdStatisticsEntityIdGetter() {
        }

        /**
         * Backs the cursor's getId and reads the id that put stores on the entity after writing.
         */
        public long getId(AdStatisticsEntity object) {
            return object.getId();
        }
    }
}
