/*
 * Pairs two ints as key and value, filled by setters after the empty constructor or at once by the
 * two-argument constructor.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * One ad statistic: the ad key and its count.
 */
public class MultyAdRequest {
    private int key;
    private int value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Both ints start at 0 here.
     */
    public MultyAdRequest() {
    }

    public MultyAdRequest(int key, int value) {
        this.key = key;
        this.value = value;
    }
}
