/*
 * Holds one order's head row in two forms: CharSequence fields carry text already formatted for
 * display, while the origin* doubles keep the raw numbers behind it. The list adapter reads
 * getItemType to choose the head layout, and getDetailItem links to the detail bean for the same
 * order. Apart from orderId, fixed at construction, every field is set after creation and keeps
 * its Java default until then.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Head row of an order in the position, pending and history lists; detailItem holds the order's
 * details.
 */
public class CustomOrderHeadItemBean implements MultiItemEntity {
    /**
     * The only value getItemType returns; a multi-item adapter maps it to the head layout, so
     * other row types need different numbers.
     */
    public static final int TYPE_HEAD = 1;

    /**
     * Final, so pointing a row at another order means building a new bean.
     */
    private final String orderId;
    private int digits;
    private int cmd;
    private double tp;
    private double sl;
    private String title;
    private String symbol;
    private String chinese;
    /**
     * Display text, possibly styled since it is a CharSequence; originOpenPrice holds the number
     * behind it.
     */
    private CharSequence openPrice;
    private CharSequence closePrice;
    private String ask;
    private String bid;
    /**
     * Boxed, so it is null until setBuy is called; isBuy() returns the wrapper, and unboxing an
     * unset value in a boolean test throws NullPointerException.
     */
    private Boolean isBuy;
    private CharSequence number;
    /**
     * Raw counterpart of number; profit with originProfit and point with originPoint pair the same
     * way, so arithmetic and sorting can use the doubles without parsing display text.
     */
    private double originNumber;
    /**
     * Also boxed: null until setVolume is called, with the same unboxing risk as isBuy.
     */
    private Double volume;
    private double originOpenPrice;
    private double originCurrentPrice;
    private int brokerTimeZone;
    private CharSequence range;
    private CharSequence profit;
    private double originProfit;
    private CharSequence point;
    private double originPoint;
    private int profitColor;
    private CharSequence buyText;
    private int buyColor;
    private int buyBgRes;
    /**
     * Null until setDetailItem; code that expands the row has to cope with a head that has no
     * detail.
     */
    private CustomOrderDetailItemBean detailItem;
    /**
     * False by default, so a row stays unexpandable unless a list turns it on.
     */
    private boolean isExpandEnable;
    /**
     * The only field that starts true: the buy text shows unless a list calls setShowBuy(false).
     */
    private boolean showBuy = true;

    public CustomOrderHeadItemBean(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Ignores every field, since each instance of this class is a head row.
     */
    @Override
    public int getItemType() {
        return TYPE_HEAD;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public double getTp() {
        return tp;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public CharSequence getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(CharSequence openPrice) {
        this.openPrice = openPrice;
    }

    public CharSequence getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(CharSequence closePrice) {
        this.closePrice = closePrice;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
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

    public double getOriginNumber() {
        return originNumber;
    }

    public void setOriginNumber(double originNumber) {
        this.originNumber = originNumber;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public double getOriginOpenPrice() {
        return originOpenPrice;
    }

    public void setOriginOpenPrice(double originOpenPrice) {
        this.originOpenPrice = originOpenPrice;
    }

    public double getOriginCurrentPrice() {
        return originCurrentPrice;
    }

    public void setOriginCurrentPrice(double originCurrentPrice) {
        this.originCurrentPrice = originCurrentPrice;
    }

    public int getBrokerTimeZone() {
        return brokerTimeZone;
    }

    public void setBrokerTimeZone(int brokerTimeZone) {
        this.brokerTimeZone = brokerTimeZone;
    }

    public CharSequence getRange() {
        return range;
    }

    public void setRange(CharSequence range) {
        this.range = range;
    }

    public CharSequence getProfit() {
        return profit;
    }

    public void setProfit(CharSequence profit) {
        this.profit = profit;
    }

    public double getOriginProfit() {
        return originProfit;
    }

    public void setOriginProfit(double originProfit) {
        this.originProfit = originProfit;
    }

    public CharSequence getPoint() {
        return point;
    }

    public void setPoint(CharSequence point) {
        this.point = point;
    }

    public double getOriginPoint() {
        return originPoint;
    }

    public void setOriginPoint(double originPoint) {
        this.originPoint = originPoint;
    }

    public int getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(int profitColor) {
        this.profitColor = profitColor;
    }

    public CharSequence getBuyText() {
        return buyText;
    }

    public void setBuyText(CharSequence buyText) {
        this.buyText = buyText;
    }

    public int getBuyColor() {
        return buyColor;
    }

    public void setBuyColor(int buyColor) {
        this.buyColor = buyColor;
    }

    public int getBuyBgRes() {
        return buyBgRes;
    }

    public void setBuyBgRes(int buyBgRes) {
        this.buyBgRes = buyBgRes;
    }

    public CustomOrderDetailItemBean getDetailItem() {
        return detailItem;
    }

    public void setDetailItem(CustomOrderDetailItemBean detailItem) {
        this.detailItem = detailItem;
    }

    public boolean isExpandEnable() {
        return isExpandEnable;
    }

    public void setExpandEnable(boolean isExpandEnable) {
        this.isExpandEnable = isExpandEnable;
    }

    public boolean getShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    // Whether the pending-order row offers the delete action.
    private boolean isShowDelete;

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Defaults to false, so a pending-order row hides the delete action until a list sets it.
     */
    public void setShowDelete(boolean showDelete) {
        this.isShowDelete = showDelete;
    }

    /** The order's ticket, set by the history list. */
    private int ticket;
    /** True for an order the account opened itself rather than by following. */
    private boolean selfBy;

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public boolean isSelfBy() {
        return selfBy;
    }

    public void setSelfBy(boolean selfBy) {
        this.selfBy = selfBy;
    }
}
