package com.solvator.basiclib.net.model.oldmodel;

/**
 * Builds the old-style follower list requests.
 */
public class FollowerRequestFactory {

    private static final FollowerRequestFactory INSTANCE = new FollowerRequestFactory();

    public static FollowerRequestFactory getInstance() {
        return INSTANCE;
    }
}
