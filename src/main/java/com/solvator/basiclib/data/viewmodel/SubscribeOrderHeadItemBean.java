/*
 * Expandable header node for a node-based list, holding display-ready values for one order: title,
 * profit text and color, buy text, color and background resource, and number, range and point
 * text. Its children are supplied through setChildNode and handed to the adapter library through
 * getChildNode. Values are stored exactly as given; nothing is formatted or derived here.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class SubscribeOrderHeadItemBean extends BaseExpandNode {
    /**
     * Null until setChildNode is called, and getChildNode then returns null as well; the list is
     * kept by reference, so later edits to it change this node's children.
     */
    private List<BaseNode> childNode;
    private String ticket;
    private String chinese;
    /**
     * Kept apart from the expanded state held by BaseExpandNode; setting one does not change the
     * other.
     */
    private boolean expandEnable;
    private String title;
    private String profit;
    private int profitColor;
    private boolean showBuy;
    /**
     * Boxed Boolean with three states: true, false, and null when never set. Using isBuy()
     * directly in a boolean test while it is null throws NullPointerException on unboxing.
     */
    private Boolean isBuy;
    /**
     * number and range are CharSequence so styled text can be stored, while point stays a plain
     * String.
     */
    private CharSequence number;
    private CharSequence range;
    private String point;
    /**
     * buyColor, profitColor and buyBgRes are plain ints and read 0 when never set.
     */
    private int buyColor;
    private String buyText;
    private int buyBgRes;

    public SubscribeOrderHeadItemBean() {
    }

    public SubscribeOrderHeadItemBean(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public boolean getExpandEnable() {
        return expandEnable;
    }

    public void setExpandEnable(boolean expandEnable) {
        this.expandEnable = expandEnable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(int profitColor) {
        this.profitColor = profitColor;
    }

    public boolean getShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public Boolean isBuy() {
        return isBuy;
    }

    public void setBuy(Boolean isBuy) {
        this.isBuy = isBuy;
    }

    public CharSequence getNumber() {
        return number;
    }

    public void setNumber(CharSequence number) {
        this.number = number;
    }

    public CharSequence getRange() {
        return range;
    }

    public void setRange(CharSequence range) {
        this.range = range;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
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
}
