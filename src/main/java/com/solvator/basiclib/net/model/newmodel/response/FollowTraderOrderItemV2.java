package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.Gson;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;

/**
 * An order of the user's as api/v1-app/trade/orders answers it with view=withFollow: the order's fields under the
 * names FollowTraderOrderItem reads, with what its followers copied.
 */
public class FollowTraderOrderItemV2 extends FollowTraderOrderItem {

    /** The same order as the order lists and the follow-order detail read it. */
    public FollowTraderOrderItem convertToFollowTraderOrderItem() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), FollowTraderOrderItem.class);
    }
}
