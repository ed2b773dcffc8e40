package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

/**
 * Ids of the bound accounts a flag is reported for.
 */
public class SetBindFlagModel {
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public SetBindFlagModel() {
    }

    public SetBindFlagModel(List<String> ids) {
        this.ids = ids;
    }
}
