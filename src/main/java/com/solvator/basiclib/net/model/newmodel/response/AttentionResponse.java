/*
 * Three read-only flags, attention each way and blocked; lacking setters, they stay false unless a
 * reflective parser fills them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AttentionResponse {
    private boolean isAttentionHe;
    private boolean isAttentionMe;
    private boolean isBlocked;

    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public boolean isBlocked() {
        return isBlocked;
    }
}
