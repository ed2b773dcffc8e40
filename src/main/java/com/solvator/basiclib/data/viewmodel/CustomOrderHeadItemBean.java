package com.solvator.basiclib.data.viewmodel;

import java.util.List;

public class CustomOrderHeadItemBean {
    private double profit;
    private double originProfit;
    private double profitColor;
    private boolean showBuy;
    private String chinese;
    private String title;
    private String expandEnable;
    private String buy;
    private String hide;
    private String range;
    private double point;
    private int number;
    private int buyColor;
    private String buyText;
    private String buyBgRes;
    private int cmd;
    private int digits;
    private double tp;
    private double sl;
    private String ask;
    private String bid;
    private String symbol;
    private double openPrice;
    private double closePrice;
    private int originNumber;
    private int volume;
    private double originCurrentPrice;
    private double originOpenPrice;
    private String brokerTimeZone;
    private List<String> detailList;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getOriginProfit() {
        return originProfit;
    }

    public void setOriginProfit(double originProfit) {
        this.originProfit = originProfit;
    }

    public double getProfitColor() {
        return profitColor;
    }

    public void setProfitColor(double profitColor) {
        this.profitColor = profitColor;
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpandEnable() {
        return expandEnable;
    }

    public void setExpandEnable(String expandEnable) {
        this.expandEnable = expandEnable;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public String getBuyBgRes() {
        return buyBgRes;
    }

    public void setBuyBgRes(String buyBgRes) {
        this.buyBgRes = buyBgRes;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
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

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public int getOriginNumber() {
        return originNumber;
    }

    public void setOriginNumber(int originNumber) {
        this.originNumber = originNumber;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public double getOriginCurrentPrice() {
        return originCurrentPrice;
    }

    public void setOriginCurrentPrice(double originCurrentPrice) {
        this.originCurrentPrice = originCurrentPrice;
    }

    public double getOriginOpenPrice() {
        return originOpenPrice;
    }

    public void setOriginOpenPrice(double originOpenPrice) {
        this.originOpenPrice = originOpenPrice;
    }

    public String getBrokerTimeZone() {
        return brokerTimeZone;
    }

    public void setBrokerTimeZone(String brokerTimeZone) {
        this.brokerTimeZone = brokerTimeZone;
    }

    public List<String> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<String> detailList) {
        this.detailList = detailList;
    }
}
