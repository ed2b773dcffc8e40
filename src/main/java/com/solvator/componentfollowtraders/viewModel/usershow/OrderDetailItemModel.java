/*
 * An immutable holder for one detail row. The two-argument constructor passes a null second value
 * to the three-argument one, and the getters return the stored strings as given.
 */
package com.solvator.componentfollowtraders.viewModel.usershow;

/**
 * One label/value row of an order's details; value2 is an optional second value.
 */
public class OrderDetailItemModel {
    private final String title;
    private final String value;
    private final String value2;

    /**
     * Leaves value2 null, so anything reading getValue2 has to handle null.
     */
    public OrderDetailItemModel(String title, String value) {
        this(title, value, null);
    }

    public OrderDetailItemModel(String title, String value, String value2) {
        this.title = title;
        this.value = value;
        this.value2 = value2;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValue2() {
        return value2;
    }
}
