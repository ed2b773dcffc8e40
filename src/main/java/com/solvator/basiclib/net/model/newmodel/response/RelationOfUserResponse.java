/*
 * Holds two independent boolean flags, isAttentionHe and isAttentionMe, both false until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class RelationOfUserResponse {
    private boolean isAttentionHe;
    private boolean isAttentionMe;

    /**
     * The accessors drop the is prefix, so the bean property names are attentionHe and
     * attentionMe.
     */
    public boolean isAttentionHe() {
        return isAttentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        isAttentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return isAttentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        isAttentionMe = attentionMe;
    }
}
