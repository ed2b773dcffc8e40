/*
 * Carries the fields of a reply: the parent user's id and name, a reblog id, the reply body and a
 * remind flag. No constructor is declared, so the ints start at 0 and the strings at null until
 * set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AddReplayComment {
    private int parentUserId;
    private String parentUserName;
    private int reblogId;
    private String recombody;
    /**
     * Starts true, unlike the other fields, so a caller only needs setWhetherremind(false) to turn
     * it off.
     */
    private boolean whetherremind=true;

    public int getParentUserId() {
        return parentUserId;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public int getReblogId() {
        return reblogId;
    }

    public String getRecombody() {
        return recombody;
    }

    public boolean isWhetherremind() {
        return whetherremind;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public void setReblogId(int reblogId) {
        this.reblogId = reblogId;
    }

    public void setRecombody(String recombody) {
        this.recombody = recombody;
    }

    public void setWhetherremind(boolean whetherremind) {
        this.whetherremind = whetherremind;
    }
}
