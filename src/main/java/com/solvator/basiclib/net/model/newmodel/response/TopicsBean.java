package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A topic attached to a blog; callers only pass the list on.
 */
public class TopicsBean {
}
