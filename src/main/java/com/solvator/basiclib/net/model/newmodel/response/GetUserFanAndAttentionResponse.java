package com.solvator.basiclib.net.model.newmodel.response;

public class GetUserFanAndAttentionResponse {

    public static class Info {
    }
}
