/*
 * Order event attachment of type 104: prices, volume, symbol name and profit are held as strings,
 * the event type, user id and account index as ints, and the sale flag as a boolean. packData and
 * parseData map these nine fields to camelCase keys of the data object. memo and tag have no key
 * here; they live only on the object and are not part of the packed data.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class OrderAttachment extends CustomAttachment {
    private static final String ACCOUNT_INDEX_KEY = "accountIndex";
    private static final String END_PRICE_KEY = "endPrice";
    private static final String START_PRICE_KEY = "startPrice";
    private static final String STANDARD_VOLUME_KEY = "standardVolume";
    private static final String SYMBOL_NAME_KEY = "symbolName";
    private static final String USER_ID_KEY = "userId";
    private static final String EVENT_TYPE_KEY = "eventType";
    /**
     * isSale is the wire name for the sale field.
     */
    private static final String IS_SALE_KEY = "isSale";
    private static final String PROFIT_KEY = "profit";

    private int accountIndex;
    private String endPrice;
    private int eventType;
    /**
     * Not packed or parsed; set only through setMemo.
     */
    private String memo;
    /**
     * Like memo, held only in memory; getTag returns whatever setTag stored, or null.
     */
    private String tag;
    private String standardVolume;
    private String startPrice;
    private String symbolName;
    private int userId;
    private String profit;
    private boolean sale;

    public OrderAttachment() {
        super(104);
    }

    public int getAccountIndex() {
        return accountIndex;
    }


    public String getEndPrice() {
        return endPrice;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMemo() {
        return memo;
    }

    public String getTag() {
        return tag;
    }

    public String getProfit() {
        return profit;
    }

    public String getStandardVolume() {
        return standardVolume;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSale() {
        return sale;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // The nine keys written here match the nine read in parseData.
        object.put(END_PRICE_KEY, endPrice);
        object.put(START_PRICE_KEY, startPrice);
        object.put(STANDARD_VOLUME_KEY, standardVolume);
        object.put(SYMBOL_NAME_KEY, symbolName);
        object.put(PROFIT_KEY, profit);
        // sale is written as a JSON boolean under isSale, and parseData reads it back with
        // getBooleanValue.
        object.put(IS_SALE_KEY, sale);
        object.put(EVENT_TYPE_KEY, eventType);
        object.put(USER_ID_KEY, userId);
        object.put(ACCOUNT_INDEX_KEY, accountIndex);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Prices, volume and profit are kept as strings, so a numeric 1.25 in the payload is read
        // as the text "1.25" and no rounding happens here.
        endPrice = data.getString(END_PRICE_KEY);
        startPrice = data.getString(START_PRICE_KEY);
        standardVolume = data.getString(STANDARD_VOLUME_KEY);
        symbolName = data.getString(SYMBOL_NAME_KEY);
        profit = data.getString(PROFIT_KEY);
        // getBooleanValue yields false when isSale is absent, and getIntValue below gives 0 for a
        // missing eventType, userId or accountIndex.
        sale = data.getBooleanValue(IS_SALE_KEY);
        eventType = data.getIntValue(EVENT_TYPE_KEY);
        userId = data.getIntValue(USER_ID_KEY);
        accountIndex = data.getIntValue(ACCOUNT_INDEX_KEY);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public void setStandardVolume(String standardVolume) {
        this.standardVolume = standardVolume;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
