package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * A user named in a "recommended because ... liked it" line, as the recommendReasonDetail JSON
 * gives it.
 */
public class RecommendReasonUserResponse {
    public int UserId;
    public String NickName;
}
