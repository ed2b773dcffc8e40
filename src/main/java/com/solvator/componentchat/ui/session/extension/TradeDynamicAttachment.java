/*
 * Defines a chat attachment that carries one trade record: fifteen fields, some kept as text
 * (prices, profits, lots, names, ticket) and some as ints (counts, flags, ids). The fields are
 * filled through setters or by parseData. packData copies every field into a new JSONObject under
 * the fixed KEY_ names. parseData reads the same keys back, so the two methods must keep matching
 * key names for a packed payload to parse into the same values. The constructor fixes the value
 * passed to the CustomAttachment base as 109.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 跟单动态
 */
public class TradeDynamicAttachment extends CustomAttachment {
    /**
     * These key names are the wire format shared by packData and parseData. Renaming one makes
     * parseData return null or 0 for that field on any payload packed under the old name.
     */
    private static final String KEY_INDEX = "index";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_BLOG_ID = "blogId";
    private static final String KEY_TRADER_TICKET = "traderTicket";
    private static final String KEY_FOLLOWER_PROFIT = "followerProfit";
    private static final String KEY_FOLLOW_COUNT = "followCount";
    private static final String KEY_SYMBOL_NAME = "symbolName";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_LOTS = "lots";
    private static final String KEY_IS_SELL = "isSell";
    private static final String KEY_BROKER_NAME = "brokerName";
    private static final String KEY_OPEN_PRICE = "openPrice";
    private static final String KEY_CLOSE_PRICE = "closePrice";
    private static final String KEY_TRADER_PROFIT = "traderProfit";
    private static final String KEY_NICKNAME = "nickname";
    /**
     * Prices, profits and lots are stored as strings and copied as text in both directions, so no
     * numeric parsing, rounding or formatting happens in this class.
     */
    private String followerProfit;
    private int followCount;
    private String symbolName;
    private String account;
    private String lots;
    /**
     * isSell is an int, not a boolean. Any value is stored and packed unchanged; nothing here
     * limits it to 0 or 1.
     */
    private int isSell;
    private String brokerName;
    private String openPrice;
    private String closePrice;
    private String traderProfit;
    private String nickname;
    private int index;
    private int userId;
    private int blogId;
    private String traderTicket;

    public TradeDynamicAttachment() {
        // Each instance built through this constructor passes the same value, 109, to the base
        // class.
        super(109);
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public void setTraderProfit(String traderProfit) {
        this.traderProfit = traderProfit;
    }

    public void setTraderTicket(String traderTicket) {
        this.traderTicket = traderTicket;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBlogId() {
        return blogId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getFollowerProfit() {
        return followerProfit;
    }

    public int getIndex() {
        return index;
    }

    public String getAccount() {
        return account;
    }


    public int getIsSell() {
        return isSell;
    }

    public String getLots() {
        return lots;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public String getTraderProfit() {
        return traderProfit;
    }

    public String getTraderTicket() {
        return traderTicket;
    }

    public int getUserId() {
        return userId;
    }


    public void setAccount(String account) {
        this.account = account;
    }


    /**
     * Int fields are written even when never set, as 0, so a payload packed here always carries
     * the integer keys parseData reads.
     */
    @Override
    protected JSONObject packData() {
        // A new object is built on every call. Setting a field afterwards does not change a
        // payload that was already packed, since the object holds only strings and boxed ints.
        JSONObject object = new JSONObject();
        // Null string fields are still put. parseData's getString yields null whether the key
        // holds null or is missing, so either form reads back as null.
        object.put(KEY_FOLLOWER_PROFIT, followerProfit);
        object.put(KEY_FOLLOW_COUNT, followCount);
        object.put(KEY_SYMBOL_NAME, symbolName);
        object.put(KEY_ACCOUNT, account);
        object.put(KEY_LOTS, lots);
        object.put(KEY_IS_SELL, isSell);
        object.put(KEY_BROKER_NAME, brokerName);
        object.put(KEY_OPEN_PRICE, openPrice);
        object.put(KEY_CLOSE_PRICE, closePrice);
        object.put(KEY_TRADER_PROFIT, traderProfit);
        object.put(KEY_NICKNAME, nickname);
        object.put(KEY_INDEX, index);
        object.put(KEY_USER_ID, userId);
        object.put(KEY_BLOG_ID, blogId);
        object.put(KEY_TRADER_TICKET, traderTicket);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // parseData overwrites every field, so values set through setters before parsing are
        // replaced. A string key that is absent becomes null.
        followerProfit = data.getString(KEY_FOLLOWER_PROFIT);
        // followCount, isSell, index, userId and blogId are read with getIntValue. A payload
        // missing any of them, or holding null, leaves that field at 0.
        followCount = data.getIntValue(KEY_FOLLOW_COUNT);
        symbolName = data.getString(KEY_SYMBOL_NAME);
        account = data.getString(KEY_ACCOUNT);
        lots = data.getString(KEY_LOTS);
        isSell = data.getIntValue(KEY_IS_SELL);
        brokerName = data.getString(KEY_BROKER_NAME);
        openPrice = data.getString(KEY_OPEN_PRICE);
        closePrice = data.getString(KEY_CLOSE_PRICE);
        traderProfit = data.getString(KEY_TRADER_PROFIT);
        nickname = data.getString(KEY_NICKNAME);
        traderTicket = data.getString(KEY_TRADER_TICKET);
        index = data.getIntValue(KEY_INDEX);
        userId = data.getIntValue(KEY_USER_ID);
        blogId = data.getIntValue(KEY_BLOG_ID);
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowerProfit(String followerProfit) {
        this.followerProfit = followerProfit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Any int is accepted and written as is by packData.
     */
    public void setIsSell(int isSell) {
        this.isSell = isSell;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }
}
