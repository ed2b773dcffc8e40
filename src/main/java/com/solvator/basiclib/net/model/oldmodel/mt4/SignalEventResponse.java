/*
 * Wraps one NewSocketSignalResponse, which is given at construction and can be replaced through
 * the setter.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse;

/**
 * Event: a signal message of the own account.
 */
public class SignalEventResponse {
    private NewSocketSignalResponse newSocketSignalResponse;

    public NewSocketSignalResponse getNewSocketSignalResponse() {
        return newSocketSignalResponse;
    }

    public void setNewSocketSignalResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }

    /**
     * Keeps the given reference as is; nothing rejects null, so getNewSocketSignalResponse can
     * return null.
     */
    public SignalEventResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }
}
