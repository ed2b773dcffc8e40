/*
 * Wraps a single int value, which reads as zero until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class JoinBlowUpGroupChatModel {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
