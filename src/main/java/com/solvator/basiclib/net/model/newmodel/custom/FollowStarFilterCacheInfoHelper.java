/*
 * Keeps one shared set of filter settings (level, lot type, min, max, step, sort order and range)
 * that expires after FILTERCACHETIME. getInstance reuses the in-memory copy while it is fresh and
 * otherwise calls loadCache. loadCache takes the copy stored through SPUtilsWrapKt if that copy is
 * fresh, or else builds defaults. Each update method changes the shared instance and then calls
 * saveCache, which restamps and stores it, so every change restarts the expiry window.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

import com.solvator.basiclib.utils.SPUtilsWrapKt;

public class FollowStarFilterCacheInfoHelper {

    // cached filter settings expire after 30 minutes
    private static final long FILTERCACHETIME = 1800000L;

    private String level;
    private String lotType;
    private String minValue;
    private String maxValue;
    private String stepValue;
    private String sortOrder;
    private String rangeValue;
    /**
     * Millisecond timestamp of the last default build or save, compared against the current time
     * to decide whether the settings are stale.
     */
    private long cacheTime;

    private static FollowStarFilterCacheInfoHelper instance;

    private static final String followstar_select_cache_data = "followstar_select_cache_data";

    /**
     * Private, so outside code cannot build one and must go through getInstance or loadCache.
     */
    private FollowStarFilterCacheInfoHelper(long cacheTime, String level, String lotType, String minValue,
                                            String maxValue, String stepValue, String sortOrder, String rangeValue) {
        this.cacheTime = cacheTime;
        this.level = level;
        this.lotType = lotType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.sortOrder = sortOrder;
        this.rangeValue = rangeValue;
    }

    public static FollowStarFilterCacheInfoHelper getInstance() {
        // Age test example: with cacheTime 1,000,000 and the current time 2,800,000, the
        // difference is 1,800,000, which meets the limit, so the settings are reloaded. At
        // 2,799,999 the cached instance is returned.
        if (instance == null || System.currentTimeMillis() - instance.getCacheTime() >= FILTERCACHETIME) {
            return loadCache();
        } else {
            return instance;
        }
    }

    public static FollowStarFilterCacheInfoHelper loadCache() {
        Object cacheObj = SPUtilsWrapKt.get(followstar_select_cache_data);
        // The stored object is accepted only if it is this type and younger than the limit; a
        // wrong type or a stale copy falls through to the defaults.
        if (cacheObj != null && cacheObj instanceof FollowStarFilterCacheInfoHelper && System.currentTimeMillis() - ((FollowStarFilterCacheInfoHelper) cacheObj).getCacheTime() < FILTERCACHETIME) {
            instance = (FollowStarFilterCacheInfoHelper) cacheObj;
        } else {
            // Defaults are stamped with the current time, so they count as fresh for a full period
            // even though nothing has been saved yet.
            instance = new FollowStarFilterCacheInfoHelper(System.currentTimeMillis(),
                    "level",
                    "standardLots",
                    "25",
                    "25",
                    "25",
                    "25",
                    "25");
        }
        return instance;

    }


    private long getCacheTime() {
        return cacheTime;
    }

    private void saveCache() {
        // Restamping before the put means the stored copy's age starts from this change.
        instance.setCacheTime(System.currentTimeMillis());
        SPUtilsWrapKt.put(followstar_select_cache_data, instance);

    }

    private void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    private void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    private void setStepValue(String stepValue) {
        this.stepValue = stepValue;
    }

    private void setLevel(String level) {
        this.level = level;
    }

    private void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    private void setLotType(String lotType) {
        this.lotType = lotType;
    }

    private void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    private void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public String getStepValue() {
        return stepValue;
    }

    public String getLevel() {
        return level;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getLotType() {
        return lotType;
    }

    public String getMaxValue() {
        return maxValue;
    }

    /**
     * Writes to the static instance rather than to the receiver, so the change lands on whatever
     * object getInstance or loadCache last set.
     */
    public void updateSortOrder(String sortOrder) {
        instance.setSortOrder(sortOrder);
        saveCache();
    }

    public void updateRangeValue(String rangeValue) {
        instance.setRangeValue(rangeValue);
        saveCache();
    }

    public void updateStepValue(String stepValue) {
        instance.setStepValue(stepValue);
        saveCache();
    }

    public void updateLevel(String level) {
        instance.setLevel(level);
        saveCache();
    }

    public void updateMinValue(String minValue) {
        instance.setMinValue(minValue);
        saveCache();
    }

    public void updateLotType(String lotType) {
        instance.setLotType(lotType);
        saveCache();
    }

    public void updateMaxValue(String maxValue) {
        instance.setMaxValue(maxValue);
        saveCache();
    }
}
