package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Answer of the account check endpoint.
 */
public class CheckUserInfoModel {
}
