package com.solvator.basiclib.callback;

/**
 * A page with sub tabs: the current tab and its share texts.
 */
public interface TabCallback {
    String getTab();

    String getTabTitle();

    String getTabContent();
}
