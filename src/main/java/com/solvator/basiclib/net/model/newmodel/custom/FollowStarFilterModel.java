/*
 * Selectable filter option that pairs a code with a name; selected starts false unless the
 * three-argument constructor sets it.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

public class FollowStarFilterModel {

    private String name;
    private String code;
    private boolean selected;

    /**
     * Takes code before name, the reverse of the field order, so swapped string arguments still
     * compile.
     */
    public FollowStarFilterModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FollowStarFilterModel(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }
}
