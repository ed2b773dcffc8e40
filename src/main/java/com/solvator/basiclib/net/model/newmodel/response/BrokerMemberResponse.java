package com.solvator.basiclib.net.model.newmodel.response;

public class BrokerMemberResponse {
    private String map;

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }
}
