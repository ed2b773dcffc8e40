package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * How many times the main advertisement was shown on a date.
 */
@Entity
public class MainAdInfoEntity {
    @Id
    public long id;
    public String currentDate;
    public int times;
}
