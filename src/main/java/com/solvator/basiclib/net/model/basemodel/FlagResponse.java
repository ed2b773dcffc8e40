package com.solvator.basiclib.net.model.basemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reads a single boolean from JSON that may arrive under flag, IsManager, IsTrader, Result or
 * Allow; if none of those keys is present it stays false.
 */
public class FlagResponse {
    @SerializedName(value = "flag",alternate = {"IsManager","IsTrader", "Result", "Allow"})
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
