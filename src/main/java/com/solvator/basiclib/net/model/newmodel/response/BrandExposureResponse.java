/*
 * Holds the BrandExposureItem list. The getter returns the stored reference, which is null until
 * set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandExposureResponse {
    private List<BrandExposureItem> items;

    public List<BrandExposureItem> getItems() {
        return items;
    }

    public void setItems(List<BrandExposureItem> items) {
        this.items = items;
    }
}
