/*
 * ObjectBox entity for a screening condition: scalar fields become columns, and
 * countryRegionEntityToMany links to CountryRegionEntity rows through the relation described in
 * SecondEntity_. buriedPointName is the one field reached only through a getter and setter.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * One signal screening condition and its options.
 */
@Entity
public class SecondEntity {
    @Id
    public long id;
    public boolean render;
    public boolean visible;
    public boolean advanced;
    public String type;
    public String name;
    public String key;
    public double defaultX;
    public boolean oneWay;
    public String unit;
    public boolean plusFlag;
    public boolean reverse;
    public double defaultMin;
    public double defaultMax;
    public double max;
    public double min;
    public double step;
    public String nameLabel;
    public String format;
    /**
     * ObjectBox reads a private field through its getter and setter, so renaming those methods
     * would stop this value being persisted.
     */
    private String buriedPointName;
    public boolean itemIsChange;
    public String description;

    /**
     * Built per instance with this entity as owner; its targets load from the store on first
     * access.
     */
    public ToMany<CountryRegionEntity> countryRegionEntityToMany = new ToMany<>(this, SecondEntity_.countryRegionEntityToMany);

    /**
     * ObjectBox fills this when the entity is put or read so the ToMany can reach the store; being
     * transient keeps it out of the stored columns.
     */
    transient BoxStore __boxStore;

    public String getBuriedPointName() {
        return buriedPointName;
    }

    public void setBuriedPointName(String buriedPointName) {
        this.buriedPointName = buriedPointName;
    }

    public ToMany<CountryRegionEntity> getCountryRegionEntityToMany() {
        return countryRegionEntityToMany;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public boolean isReverse() {
        return reverse;
    }
}
