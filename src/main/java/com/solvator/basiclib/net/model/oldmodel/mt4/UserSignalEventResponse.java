/*
 * Wraps one NewSocketSignalResponse so it can be passed on as an event type of its own. The
 * constructor stores the payload as given, and the setter can replace it.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse;

/**
 * Event: a signal message of another account.
 */
public class UserSignalEventResponse {
    private NewSocketSignalResponse newSocketSignalResponse;

    public NewSocketSignalResponse getNewSocketSignalResponse() {
        return newSocketSignalResponse;
    }

    public void setNewSocketSignalResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }

    public UserSignalEventResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }
}
