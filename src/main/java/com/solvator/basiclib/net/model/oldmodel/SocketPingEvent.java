/*
 * Holds one long ping value that is 0 until set; this class fixes no unit.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class SocketPingEvent {
    private long ping;

    public long getPing() {
        return ping;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }
}
