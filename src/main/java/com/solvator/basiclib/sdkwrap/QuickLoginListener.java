package com.solvator.basiclib.sdkwrap;

/**
 * Answer of a one-key login step: {@code type} 0 carries the token or number in {@code content},
 * other types carry the failure message.
 */
public interface QuickLoginListener {
    void loginResult(String content, int type);
}
