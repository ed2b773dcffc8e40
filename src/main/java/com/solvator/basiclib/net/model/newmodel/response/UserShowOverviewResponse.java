package com.solvator.basiclib.net.model.newmodel.response;

public class UserShowOverviewResponse {
}
