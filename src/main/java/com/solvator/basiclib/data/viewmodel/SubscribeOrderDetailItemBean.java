/*
 * Leaf row of a node-based list from the BaseNode adapter library, holding one order's ticket,
 * symbol, broker id, open and close prices and times, a list of label/value text pairs and a
 * TraderOrderItem. Every value is set through a plain setter except the ticket, which is fixed
 * when the object is built.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;

import java.util.List;

import kotlin.Pair;

public class SubscribeOrderDetailItemBean extends BaseNode {
    /**
     * No setter exists: the one-argument constructor is the only way to give a ticket, and the
     * no-argument one leaves it null.
     */
    private String ticket;
    private String symbol;
    private int brokerId;
    private double openPrice;
    /**
     * Each Pair holds two CharSequences, so styled text can be kept; the list is stored and
     * returned by reference, not copied.
     */
    private List<Pair<CharSequence, CharSequence>> detailList;
    private String openTime;
    private double closePrice;
    private String closeTime;
    private TraderOrderItem orderItem;

    public SubscribeOrderDetailItemBean() {
    }

    public SubscribeOrderDetailItemBean(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public List<Pair<CharSequence, CharSequence>> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Pair<CharSequence, CharSequence>> detailList) {
        this.detailList = detailList;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public TraderOrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(TraderOrderItem orderItem) {
        this.orderItem = orderItem;
    }
}
