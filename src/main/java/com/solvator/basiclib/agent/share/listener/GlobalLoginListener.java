/*
 * Callbacks reporting that a login was cancelled, succeeded with a Firebase user and a type
 * string, or failed with a message.
 */
package com.solvator.basiclib.agent.share.listener;

import com.google.firebase.auth.FirebaseUser;

public interface GlobalLoginListener {

    void loginCancel();

    void loginSuccess(FirebaseUser user, String type);

    void loginFail(String errorMsg);
}
