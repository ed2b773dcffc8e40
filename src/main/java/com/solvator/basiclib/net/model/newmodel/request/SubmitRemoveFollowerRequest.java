/*
 * Holds three strings and two ints with plain accessors; nothing is validated, so empty or null
 * strings are kept exactly as set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SubmitRemoveFollowerRequest {

    /**
     * description :
     * disableSubscripteAgain : 0
     * images :
     * reason : 111
     * subscriptionId : 0
     */

    private String description;
    /**
     * An int rather than a boolean; the sample shows 0, and any int value is accepted.
     */
    private int disableSubscripteAgain;
    /**
     * A single string, not a list, so every image has to fit into this one value.
     */
    private String images;
    private String reason;
    /**
     * A subscription id that is never set reads 0.
     */
    private int subscriptionId;

    public String getDescription() {
        return description;
    }

    public int getDisableSubscripteAgain() {
        return disableSubscripteAgain;
    }

    public String getImages() {
        return images;
    }

    public String getReason() {
        return reason;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisableSubscripteAgain(int disableSubscripteAgain) {
        this.disableSubscripteAgain = disableSubscripteAgain;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
