/*
 * Writes SecondEntity objects to the store. put() spreads the 21 non-key fields over five native
 * collect calls, takes the assigned id from the last call, stores it on the entity, attaches the
 * store to the entity and applies pending changes to its countryRegionEntityToMany relation.
 * Property ids are read once from SecondEntity_ into static constants, and Factory creates a
 * cursor for each transaction.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for SecondEntity.
 */
public final class SecondEntityCursor extends Cursor<SecondEntity> {
    private final static SecondEntity_.SecondEntityIdGetter ID_GETTER = SecondEntity_.__ID_GETTER;

    private final static int __ID_render = SecondEntity_.render.id;
    private final static int __ID_visible = SecondEntity_.visible.id;
    private final static int __ID_advanced = SecondEntity_.advanced.id;
    private final static int __ID_type = SecondEntity_.type.id;
    private final static int __ID_name = SecondEntity_.name.id;
    private final static int __ID_key = SecondEntity_.key.id;
    private final static int __ID_defaultX = SecondEntity_.defaultX.id;
    private final static int __ID_oneWay = SecondEntity_.oneWay.id;
    private final static int __ID_unit = SecondEntity_.unit.id;
    private final static int __ID_plusFlag = SecondEntity_.plusFlag.id;
    private final static int __ID_reverse = SecondEntity_.reverse.id;
    private final static int __ID_defaultMin = SecondEntity_.defaultMin.id;
    private final static int __ID_defaultMax = SecondEntity_.defaultMax.id;
    private final static int __ID_max = SecondEntity_.max.id;
    private final static int __ID_min = SecondEntity_.min.id;
    private final static int __ID_step = SecondEntity_.step.id;
    private final static int __ID_nameLabel = SecondEntity_.nameLabel.id;
    private final static int __ID_format = SecondEntity_.format.id;
    private final static int __ID_buriedPointName = SecondEntity_.buriedPointName.id;
    private final static int __ID_itemIsChange = SecondEntity_.itemIsChange.id;
    private final static int __ID_description = SecondEntity_.description.id;

    public SecondEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SecondEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SecondEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID, see {@link Cursor#getId}
     */
    @Override
    public final long put(SecondEntity entity) {
        // Booleans and doubles always go out with their real property id, so false and 0.0 are
        // stored. Only the eight Strings switch to id 0, and are thus left out, when null.
        boolean render = entity.render;
        boolean visible = entity.visible;
        boolean advanced = entity.advanced;
        String type = entity.type;
        int __id5 = type != null ? __ID_type : 0;
        String name = entity.name;
        int __id6 = name != null ? __ID_name : 0;
        String key = entity.key;
        int __id7 = key != null ? __ID_key : 0;
        double defaultX = entity.defaultX;
        boolean oneWay = entity.oneWay;
        boolean plusFlag = entity.plusFlag;
        String unit = entity.unit;
        int __id10 = unit != null ? __ID_unit : 0;
        boolean reverse = entity.reverse;
        double defaultMin = entity.defaultMin;
        double defaultMax = entity.defaultMax;
        double max = entity.max;
        double min = entity.min;
        double step = entity.step;
        String nameLabel = entity.nameLabel;
        int __id18 = nameLabel != null ? __ID_nameLabel : 0;
        String format = entity.format;
        int __id19 = format != null ? __ID_format : 0;
        // buriedPointName is the only field read through its getter rather than directly from the
        // field.
        String buriedPointName = entity.getBuriedPointName();
        int __id22 = buriedPointName != null ? __ID_buriedPointName : 0;
        boolean itemIsChange = entity.itemIsChange;
        String description = entity.description;
        int __id23 = description != null ? __ID_description : 0;

        // The first call carries flag 1 and opens the put, with four Strings in its String slots.
        // The second call takes the other four Strings with flag 0.
        collect400000(cursor, 0, 1, __id5, type, __id6, name, __id7, key, __id10, unit);
        collect400000(cursor, 0, 0, __id18, nameLabel, __id19, format, __id22, buriedPointName, __id23, description);
        // Carries render and visible as 1 or 0, plus defaultX, defaultMin and defaultMax. The slot
        // pairs in between stay 0 with property id 0, so they are ignored.
        collect002033(cursor, 0, 0, __ID_render, (render ? 1 : 0), __ID_visible, (visible ? 1 : 0), 0, 0, 0, 0, 0, 0, __ID_defaultX, defaultX, __ID_defaultMin, defaultMin, __ID_defaultMax, defaultMax);
        // Only the trailing slots are used here: the other five booleans as 1 or 0, and max.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_advanced, (advanced ? 1 : 0), __ID_oneWay, (oneWay ? 1 : 0), __ID_plusFlag, (plusFlag ? 1 : 0), __ID_reverse, (reverse ? 1 : 0), __ID_itemIsChange, (itemIsChange ? 1 : 0), 0, 0, 0, 0, __ID_max, max);
        // Only this closing call passes entity.id and flag 2, and only its return value is the id.
        // The earlier calls pass key 0 and their results are discarded. For example, a new entity
        // with id 0 gets an assigned id here.
        long __assignedId = collect002033(cursor, entity.id, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_min, min, __ID_step, step, 0, 0);

        entity.id = __assignedId;
        // Runs only after entity.id holds the assigned id, so the relation changes applied next
        // have a source id.
        attachEntity(entity);
        checkApplyToManyToDb(entity.countryRegionEntityToMany, CountryRegionEntity.class);
        return __assignedId;
    }

    private void attachEntity(SecondEntity entity) {
        // Stores this cursor's boxStoreForEntities in the entity's __boxStore field.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<SecondEntity> {
        @Override
        public Cursor<SecondEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SecondEntityCursor(tx, cursor, boxStore);
        }
    }
}
