/*
 * Creates trade fragments through ARouter. Each method builds a Postcard for a fragment route and
 * puts its arguments into the extras; navigation() then returns a new fragment instance whose
 * arguments are those extras. The result is cast to the androidx Fragment, so each route must be
 * registered for that type. No state is kept between calls.
 */
package com.solvator.basiclib.base.router;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean;

public class FragmentRouterHelper {
    public static Fragment createSubscribeDetailOrderFragment(int myAccountIndex, int targetUserId, int subscribeAccountIndex,
                                                              int subscribeBrokerId, int myBrokerId, boolean isFromTrader,
                                                              boolean isTrader) {

        // isFromTrader becomes the int "type" extra, 1 when true and 0 when false, while isTrader
        // is sent as its own boolean.
        return (Fragment) ARouter.getInstance().build("/trade/fragment/subscribedetailorder")
                .withInt("myAccountIndex", myAccountIndex)
                .withInt("subscribeAccountIndex", subscribeAccountIndex)
                .withInt("targetUserId", targetUserId)
                .withInt("subscribeBrokerId", subscribeBrokerId)
                .withInt("myBrokerId", myBrokerId)
                .withInt("type", isFromTrader ? 1 : 0)
                .withBoolean("isTrader", isTrader)
                .navigation();
    }

    public static Fragment createSubscribeDetailBillFragment(int userId, int subId, int targetUserId, int subscribeAccountIndex, int myAccountIndex,
                                                             String type, boolean isTrader) {
        // Same account and user ids as the order fragment, but "type" is the caller's string
        // rather than a 0 or 1 int.
        return (Fragment) ARouter.getInstance().build("/trade/fragment/subscribedetailbill")
                .withInt("userId", userId)
                .withInt("subId", subId)
                .withInt("subscribeAccountIndex", subscribeAccountIndex)
                .withInt("myAccountIndex", myAccountIndex)
                .withInt("targetUserId", targetUserId)
                .withString("type", type)
                .withBoolean("isTrader", isTrader)
                .navigation();
    }

    /**
     * This and getOrderFragment both send the bean under "trader_detail_transfer_bean"; this one
     * adds the page type as "page_type".
     */
    public static Fragment createCustomOrderFragment(TraderDetailTransferBean traderDetailTransferBean, int type) {
        return (Fragment) ARouter.getInstance().build("/trade/fragment/customorder")
                .withParcelable("trader_detail_transfer_bean", traderDetailTransferBean)
                .withInt("page_type", type)
                .navigation();
    }

    /**
     * The orders page of a trader's detail, built from the same transfer bean.
     */
    public static Fragment getOrderFragment(TraderDetailTransferBean traderDetailTransferBean) {
        return (Fragment) ARouter.getInstance().build("/trade/fragment/traderdetail/orders")
                .withParcelable("trader_detail_transfer_bean", traderDetailTransferBean)
                .navigation();
    }
}
