/*
 * Row recording, for each user, whether a notice was shown.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Whether the F-coin notice was shown to a user.
 */
@Entity
public class FbcoinEntity {
    /**
     * The user id is the key and may be set by the caller, so there is one row per user and a
     * second put for that user replaces it.
     */
    @Id(assignable = true)
    private long userId;
    private boolean is_show;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
