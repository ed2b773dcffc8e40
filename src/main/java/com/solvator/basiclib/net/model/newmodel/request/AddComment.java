/*
 * Holds a comment body and a remind flag; the constructor sets the body, and the flag starts true
 * until setWhetherremind changes it.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AddComment {
    private String combody;
    private boolean whetherremind = true;

    public AddComment(String combody) {
        this.combody = combody;
    }

    public String getCombody() {
        return combody;
    }

    public boolean isWhetherremind() {
        return whetherremind;
    }

    public void setCombody(String combody) {
        this.combody = combody;
    }

    public void setWhetherremind(boolean whetherremind) {
        this.whetherremind = whetherremind;
    }
}
