/*
 * A leaf node for the node-tree adapter that carries one order's detail rows together with its raw
 * trade data. Only orderId is fixed when the node is built. Every other field is filled through
 * its setter afterwards and keeps its Java default (null, 0 or 0.0) until then.
 */
package com.solvator.componentfollowtraders.viewModel.usershow;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;

import java.util.List;

/**
 * The detail child of an order row: its label/value rows, shown as a small list.
 */
public class OrderDetailModel extends BaseNode {
    /**
     * This is the only field set at construction. It ties these rows to the order they describe.
     */
    private final String orderId;
    private String symbol;
    private double openPrice;
    private int brokerId;
    private List<OrderDetailItemModel> detailList;
    private OrderPositionResponse.TradePositionOrder order;

    public OrderDetailModel(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns null rather than an empty list, because this node has no children of its own.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public List<OrderDetailItemModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderDetailItemModel> detailList) {
        this.detailList = detailList;
    }

    public OrderPositionResponse.TradePositionOrder getOrder() {
        return order;
    }

    public void setOrder(OrderPositionResponse.TradePositionOrder order) {
        this.order = order;
    }
}
