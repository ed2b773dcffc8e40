package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One option (country / region, broker...) of a signal screening condition.
 */
@Entity
public class CountryRegionEntity {
    @Id
    public long id;
    public String key;
    public String nationName;
    public String value;
    public boolean isChecked;
}
