/*
 * Mutable holder for one account's trade-history chart data. It keeps identifiers and text
 * amounts, two MPAndroidChart Entry series with their own x-value string lists, and two lists of
 * SocialAccHistoryTradeModel beans. The class has no logic. Every getter returns the stored field
 * itself and every setter replaces it, so nothing is copied and callers share the very lists the
 * bean holds.
 */
package com.solvator.componentsocial.model.ViewModel;

import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class RecordChartBean {

    /**
     * The int ids default to 0 when never set, so a 0 read back cannot be told apart from an unset
     * value.
     */
    private int UserId;
    private int BrokerId;
    private int AccountIndex;
    private String Symbol;
    private String BrokerSymbol;
    private String Broker;
    private String DealClose;
    /**
     * Amounts and lot sizes are held as strings, so any number formatting or parsing happens in
     * the code that fills or reads the bean, not here.
     */
    private String DealCloseCF;
    private String Lots;
    private String MoneyClose;
    private String MoneyCF;

    private String brokerName;
    private String startTime;
    private String endTime;
    private String role;
    private String nickName;
    /**
     * Defaults to false. It is read through isTrader() and written through setTrader(boolean), the
     * JavaBeans names for a boolean property called trader.
     */
    private boolean isTrader;
    /**
     * Nothing ties this list to MoneyCloseXValueList. The bean neither checks nor adjusts the size
     * of either list, so whoever sets them decides how they line up.
     */
    private ArrayList<Entry> MoneyCloseList;
    private ArrayList<Entry> MoneyCloseCFList;
    private ArrayList<String> MoneyCloseXValueList;
    private ArrayList<String> MoneyCloseCXValueFList;
    /**
     * Typed with the response model's nested bean classes, so this list takes only
     * MoneyCloseCFListBean elements and traderOriginList only MoneyCloseListBean. Both stay null
     * until their setters are called.
     */
    private List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> followerOriginList;
    private List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderOriginList;

    public int getAccountIndex() {
        return AccountIndex;
    }

    public String getBroker() {
        return Broker;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerSymbol() {
        return BrokerSymbol;
    }

    public String getDealClose() {
        return DealClose;
    }

    public String getDealCloseCF() {
        return DealCloseCF;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> getFollowerOriginList() {
        return followerOriginList;
    }

    public String getLots() {
        return Lots;
    }

    public String getMoneyCF() {
        return MoneyCF;
    }

    public String getMoneyClose() {
        return MoneyClose;
    }

    /**
     * Returns the held list itself, not a copy. Adding to or clearing the result changes what
     * every other reader of this bean sees, and the result is null if never set.
     */
    public ArrayList<Entry> getMoneyCloseCFList() {
        return MoneyCloseCFList;
    }

    public ArrayList<String> getMoneyCloseCXValueFList() {
        return MoneyCloseCXValueFList;
    }

    public ArrayList<Entry> getMoneyCloseList() {
        return MoneyCloseList;
    }

    public ArrayList<String> getMoneyCloseXValueList() {
        return MoneyCloseXValueList;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRole() {
        return role;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSymbol() {
        return Symbol;
    }

    public List<SocialAccHistoryTradeModel.MoneyCloseListBean> getTraderOriginList() {
        return traderOriginList;
    }

    public int getUserId() {
        return UserId;
    }

    public boolean isTrader() {
        return isTrader;
    }

    public void setAccountIndex(int accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setBroker(String broker) {
        Broker = broker;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        BrokerSymbol = brokerSymbol;
    }

    public void setDealClose(String dealClose) {
        DealClose = dealClose;
    }

    public void setDealCloseCF(String dealCloseCF) {
        DealCloseCF = dealCloseCF;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show through
     * getFollowerOriginList without another set call.
     */
    public void setFollowerOriginList(
            List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> followerOriginList) {
        this.followerOriginList = followerOriginList;
    }

    public void setLots(String lots) {
        Lots = lots;
    }

    public void setMoneyCF(String moneyCF) {
        MoneyCF = moneyCF;
    }

    public void setMoneyClose(String moneyClose) {
        MoneyClose = moneyClose;
    }

    /**
     * Replaces the whole series reference. It does not merge with or clear the previous list,
     * which any other holder of that old list still sees unchanged.
     */
    public void setMoneyCloseCFList(ArrayList<Entry> moneyCloseCFList) {
        MoneyCloseCFList = moneyCloseCFList;
    }

    public void setMoneyCloseCXValueFList(ArrayList<String> moneyCloseCXValueFList) {
        MoneyCloseCXValueFList = moneyCloseCXValueFList;
    }

    public void setMoneyCloseList(ArrayList<Entry> moneyCloseList) {
        MoneyCloseList = moneyCloseList;
    }

    public void setMoneyCloseXValueList(ArrayList<String> moneyCloseXValueList) {
        MoneyCloseXValueList = moneyCloseXValueList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public void setTrader(boolean trader) {
        isTrader = trader;
    }

    public void setTraderOriginList(
            List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderOriginList) {
        this.traderOriginList = traderOriginList;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
