package com.solvator.basiclib.net.model.oldmodel;

public class SocketPingEvent {
    private String ping;

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }
}
