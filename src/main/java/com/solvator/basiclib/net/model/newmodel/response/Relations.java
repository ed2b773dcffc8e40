/*
 * Holds two lists, attentions as integers and follows as strings, so an entry in one list cannot
 * be matched against the other without conversion.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class Relations {
    private List<Integer> attentions;
    private List<String> follows;

    public List<Integer> getAttentions() {
        return attentions;
    }

    public void setAttentions(List<Integer> attentions) {
        this.attentions = attentions;
    }

    public List<String> getFollows() {
        return follows;
    }

    public void setFollows(List<String> follows) {
        this.follows = follows;
    }
}
