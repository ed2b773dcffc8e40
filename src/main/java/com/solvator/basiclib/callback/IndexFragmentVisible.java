package com.solvator.basiclib.callback;

/**
 * Host of the main tabs: tells whether tab {@code index} is selected.
 */
public interface IndexFragmentVisible {
    boolean isSelected(int index);
}
