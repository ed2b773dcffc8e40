package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class Relations {
    private List<Integer> attentions;
    private String follows;

    public List<Integer> getAttentions() {
        return attentions;
    }

    public void setAttentions(List<Integer> attentions) {
        this.attentions = attentions;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }
}
