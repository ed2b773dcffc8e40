/*
 * Holds one recent search term as a single name string.
 */
package com.solvator.basiclib.data.viewmodel;

public class RecentSearchEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
