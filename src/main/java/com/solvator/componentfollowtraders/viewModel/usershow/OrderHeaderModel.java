/*
 * The root node of one expandable order row. It holds the texts the row binds, already formatted,
 * along with colour ints, a background resource id, the raw order and its symbol. Display fields
 * are set through setters after construction. The one child list is created here and handed out as
 * the same live instance, so whatever a caller adds to it becomes the row's detail content. Every
 * new row starts collapsed.
 */
package com.solvator.componentfollowtraders.viewModel.usershow;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One order row of the trader page (root node); its detail rows hang below it as one child node.
 * orderId is the trade id, or OrderViewModel.EMPTY_ID for the totals row.
 */
public class OrderHeaderModel extends BaseExpandNode {
    private final String orderId;
    /**
     * Created once and never replaced. Callers fill this same list, and while it stays empty the
     * row has nothing below it.
     */
    private final List<BaseNode> childNode = new ArrayList<>();
    private OrderPositionResponse.TradePositionOrder order;
    private String symbol;
    /**
     * Typed as CharSequence rather than String so that styled span text can be stored. The other
     * CharSequence fields work the same way.
     */
    private CharSequence title;
    private CharSequence number;
    /**
     * A boxed Boolean that stays null until setBuy is called. Unboxing the value from isBuy before
     * then throws a NullPointerException.
     */
    private Boolean isBuy;
    /**
     * Starts as true, so the buy label is shown unless a caller switches it off.
     */
    private boolean showBuy = true;
    /**
     * This colour int, like buyBgRes, profitColor, pointColor and rightTextColor, stays 0 until it
     * is set.
     */
    private int buyColor;
    private String buyText;
    private int buyBgRes;
    private CharSequence profit;
    private int profitColor;
    private String point;
    private int pointColor;
    private int rightTextColor;
    private CharSequence range;
    private String openPrice;
    private String closePrice;
    private CharSequence currentPrice;

    public OrderHeaderModel(String orderId) {
        this.orderId = orderId;
        // Collapsed at the start, so the detail rows stay hidden until the row is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderPositionResponse.TradePositionOrder getOrder() {
        return order;
    }

    public void setOrder(OrderPositionResponse.TradePositionOrder order) {
        this.order = order;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getNumber() {
        return number;
    }

    public void setNumber(CharSequence number) {
        this.number = number;
    }

    public Boolean isBuy() {
        return isBuy;
    }

    public void setBuy(Boolean buy) {
        isBuy = buy;
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public int getBuyColor() {
        return buyColor;
    }

    public void setBuyColor(int buyColor) {
        this.buyColor = buyColor;
    }

    public String getBuyText() {
        return buyText;
    }

    public void setBuyText(String buyText) {
        this.buyText = buyText;
    }

    public int getBuyBgRes() {
        return buyBgRes;
    }

    public void setBuyBgRes(int buyBgRes) {
        this.buyBgRes = buyBgRes;
    }

    public CharSequence getProfit() {
        return profit;
    }

    public void setProfit(CharSequence profit) {
        this.profit = profit;
    }

    public int getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(int profitColor) {
        this.profitColor = profitColor;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public CharSequence getRange() {
        return range;
    }

    public void setRange(CharSequence range) {
        this.range = range;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public CharSequence getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(CharSequence currentPrice) {
        this.currentPrice = currentPrice;
    }
}
