// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1), P2P(0), Team(1), System(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
