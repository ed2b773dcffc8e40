package com.solvator.basiclib.net.model.newmodel.request;

public class PendingOrderRequest {
}
