/*
 * Holds one public integer Status, which can be read and written either directly or through its
 * accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserRightConfig {
    public int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
