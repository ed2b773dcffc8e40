package com.solvator.basiclib.net.model.newmodel.response.chart;

public class FollowerSubscribeResponse {
}
