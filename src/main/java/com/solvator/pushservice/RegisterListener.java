/*
 * Receives the device token once PushServiceWrap's push registration succeeds.
 */
package com.solvator.pushservice;

public interface RegisterListener {

    void onSuccess(String deviceToken);
}
