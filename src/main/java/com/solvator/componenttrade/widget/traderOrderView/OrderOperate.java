/*
 * Declares the order-view actions: validating SL/TP input, closing an order, changing its stops,
 * and binding live prices to views. Most actions have overloads for a TraderOrderItem and for a
 * position order. cancelPriceListener ends the live updates that the setRealPrice overloads start.
 */
package com.solvator.componenttrade.widget.traderOrderView;

import android.widget.TextView;

import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.widget.editText.EditTextWithControl;

public interface OrderOperate {
    /**
     * Returns true when the entered SL/TP should be rejected, based on the implementation's own
     * checks.
     */
    boolean checkStopLimit(TraderOrderItem orderItem, EditTextWithControl llTp, EditTextWithControl llSl, TextView hintSl, TextView hintTp, boolean isPendingOrder);
    void closeOrder(TraderOrderItem orderItem,int volume,boolean isBuy);

    void setStopLose(TraderOrderItem info, double sl, boolean isGuadan);

    void setStopWin(TraderOrderItem info, double tp, boolean isGuadan);

    void setRealPrice(TraderOrderItem orderItemInfo, TextView onlinePrice, EditTextWithControl etOrderTakeProfit, EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint,   boolean isGuadan);
    boolean checkStopLimit(OrderPositionResponse.TradePositionOrder orderItem, EditTextWithControl llTp, EditTextWithControl llSl, TextView hintSl, TextView hintTp, boolean isPendingOrder);

    /**
     * Shows only the price, without SL/TP fields, and keeps it updated until cancelPriceListener
     * is called.
     */
    void setRealPrice(TraderOrderItem orderItemInfo, TextView onlinePrice);

    void setRealPrice(OrderPositionResponse.TradePositionOrder orderItemInfo, TextView onlinePrice, EditTextWithControl etOrderTakeProfit, EditTextWithControl etOrderStStopLose, TextView tvOrderStopLoseHint, TextView tvOrderTakeProfitHint,   boolean isGuadan,boolean isBuy);

    /**
     * Should be called when the view goes away so that quotes stop reaching its text views.
     */
    void cancelPriceListener();
}
