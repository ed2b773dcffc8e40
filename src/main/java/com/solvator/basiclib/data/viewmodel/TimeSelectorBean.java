/*
 * One selectable option with a title, a selected flag and an int type, all held in plain fields
 * with getters and setters.
 */
package com.solvator.basiclib.data.viewmodel;

public class TimeSelectorBean {
    private String title;
    private boolean selected;
    private int type;

    /**
     * The no-argument form leaves title null, selected false and type 0.
     */
    public TimeSelectorBean() {
    }

    public TimeSelectorBean(String title, boolean selected, int type) {
        this.title = title;
        this.selected = selected;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
