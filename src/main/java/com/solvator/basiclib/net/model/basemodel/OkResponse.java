package com.solvator.basiclib.net.model.basemodel;

/**
 * Payload of endpoints that only acknowledge; callers read nothing from it.
 */
public class OkResponse {
}
