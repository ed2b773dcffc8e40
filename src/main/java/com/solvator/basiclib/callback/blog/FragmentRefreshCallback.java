package com.solvator.basiclib.callback.blog;

/**
 * A page that reloads its data for a new key.
 */
public interface FragmentRefreshCallback {
    void refreshData(String key);
}
