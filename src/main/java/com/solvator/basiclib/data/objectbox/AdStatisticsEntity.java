/*
 * Row of one ad impression in the object store: the ad id and a time, keyed by a store id.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An advertisement shown, kept until its statistics are sent.
 */
@Entity
public class AdStatisticsEntity {
    @Id
    private long id;
    private int adId;
    private long updateTime;

    public AdStatisticsEntity() {
    }

    /**
     * Leaves id at 0, which the store treats as new and replaces with an assigned id on put.
     */
    public AdStatisticsEntity(int adId, long updateTime) {
        this.adId = adId;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAdId() {
        return adId;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
