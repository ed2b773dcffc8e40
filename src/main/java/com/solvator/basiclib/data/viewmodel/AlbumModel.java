/*
 * Mutable holder for an album's name, item count, recent value and check state, with a helper that
 * raises the count by one.
 */
package com.solvator.basiclib.data.viewmodel;

public class AlbumModel {
    private String name;
    private String recent;
    private int count;
    private boolean check;

    public AlbumModel() {
    }

    /**
     * Leaves check false; the four-argument constructor delegates here and then sets check.
     */
    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public AlbumModel(String name, int count, String recent, boolean check) {
        this(name, count, recent);
        this.check = check;
    }

    /**
     * No upper bound is applied, so an int count past Integer.MAX_VALUE wraps to a negative
     * number.
     */
    public void increaseCount() {
        count++;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
