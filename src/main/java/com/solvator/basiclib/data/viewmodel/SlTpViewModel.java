/*
 * Mutable holder for one order's values (symbol, open price, order type, volume, stop-loss and
 * take-profit text) together with page and blog context values and two display flags. Each field
 * has one getter and one setter that read or write it directly. There is no validation, conversion
 * or shared state, so whatever a caller sets is exactly what the next caller reads.
 */
package com.solvator.basiclib.data.viewmodel;

public class SlTpViewModel {
    private String symbolName;
    /**
     * Unset doubles such as openPrice and volume read as 0.0, which cannot be told apart from a
     * real zero.
     */
    private double openPrice;
    /**
     * typeOfPage, orderType, blogId, sourceId and pageSource all read 0 when never set.
     */
    private int typeOfPage;
    /**
     * Stored and returned by reference, so changes made to that object after setInnerBean are seen
     * through getInnerBean.
     */
    private CommonOrderDetailModel innerBean;
    private int orderType;
    private double volume;
    /**
     * stopLoss and takeProfit start as empty strings rather than null, so a fresh instance can be
     * tested with isEmpty(); only an explicit setStopLoss(null) or setTakeProfit(null) makes them
     * null.
     */
    private String stopLoss = "";
    private String takeProfit = "";
    private int blogId;
    private int sourceId;
    private int pageSource;
    /**
     * comment, title and blogInfo start as null, unlike the two price strings above.
     */
    private String comment;
    private String title;
    private String blogInfo;
    /**
     * Both flags read false until set.
     */
    private boolean showTitleBar;
    private boolean newTask;

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public int getTypeOfPage() {
        return typeOfPage;
    }

    public void setTypeOfPage(int typeOfPage) {
        this.typeOfPage = typeOfPage;
    }

    public CommonOrderDetailModel getInnerBean() {
        return innerBean;
    }

    public void setInnerBean(CommonOrderDetailModel innerBean) {
        this.innerBean = innerBean;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(String takeProfit) {
        this.takeProfit = takeProfit;
    }

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getPageSource() {
        return pageSource;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(String blogInfo) {
        this.blogInfo = blogInfo;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public boolean isNewTask() {
        return newTask;
    }

    public void setNewTask(boolean newTask) {
        this.newTask = newTask;
    }
}
