/*
 * Wraps a list of FirewireNewsModel items; the list reads null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FirewireNewsModelNode {
    private List<FirewireNewsModel> items;

    public List<FirewireNewsModel> getItems() {
        return items;
    }

    public void setItems(List<FirewireNewsModel> items) {
        this.items = items;
    }
}
