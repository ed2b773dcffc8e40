/*
 * Type 108 attachment describing a shared symbol: name, the two sell prices, change and avatar are
 * strings, and attention count and share time are ints. packData and parseData map all seven
 * fields to camelCase data keys, so a round trip keeps each value.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SymbolAttachment extends CustomAttachment {
    private static final String NAME_KEY = "name";
    private static final String SELL_PRICE_PRE_KEY = "sellPricePre";
    private static final String SELL_PRICE_END_KEY = "sellPriceEnd";
    private static final String CHANGE_KEY = "change";
    private static final String AVATAR_KEY = "avatar";
    private static final String ATTENTION_COUNT_KEY = "attentionCount";
    private static final String SHARE_TIME_KEY = "shareTime";

    private String name;
    /**
     * Prices and change are strings, so a numeric 3.5 in the payload is read as "3.5" and kept
     * without rounding.
     */
    private String sellPricePre;
    private String sellPriceEnd;
    private String change;
    private String avatar;
    /**
     * Read by getIntValue, so a missing attentionCount gives 0.
     */
    private int attentionCount;
    /**
     * shareTime is an int read by getIntValue; it holds whatever number arrives, with no unit
     * conversion here.
     */
    private int shareTime;

    public SymbolAttachment() {
        super(108);
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public String getChange() {
        return change;
    }

    public String getSellPriceEnd() {
        return sellPriceEnd;
    }

    public String getSellPricePre() {
        return sellPricePre;
    }

    public int getShareTime() {
        return shareTime;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellPriceEnd(String sellPriceEnd) {
        this.sellPriceEnd = sellPriceEnd;
    }

    public void setSellPricePre(String sellPricePre) {
        this.sellPricePre = sellPricePre;
    }

    public void setShareTime(int shareTime) {
        this.shareTime = shareTime;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Key names here must stay in step with parseData, since both use the same constants.
        object.put(NAME_KEY, name);
        object.put(SELL_PRICE_PRE_KEY, sellPricePre);
        object.put(SELL_PRICE_END_KEY, sellPriceEnd);
        object.put(CHANGE_KEY, change);
        object.put(AVATAR_KEY, avatar);
        // The int fields are written as JSON numbers under the same keys parseData reads with
        // getIntValue.
        object.put(ATTENTION_COUNT_KEY, attentionCount);
        object.put(SHARE_TIME_KEY, shareTime);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing string keys leave their fields null, and missing int keys below give 0.
        name = data.getString(NAME_KEY);
        sellPricePre = data.getString(SELL_PRICE_PRE_KEY);
        sellPriceEnd = data.getString(SELL_PRICE_END_KEY);
        change = data.getString(CHANGE_KEY);
        avatar = data.getString(AVATAR_KEY);
        attentionCount = data.getIntValue(ATTENTION_COUNT_KEY);
        shareTime = data.getIntValue(SHARE_TIME_KEY);
    }
}
