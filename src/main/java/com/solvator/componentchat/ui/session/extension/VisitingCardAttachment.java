/*
 * Defines a chat attachment for a user card holding profile counters, profile text and account
 * details. packData writes sixteen fields into a JSONObject, and parseData reads the same sixteen
 * keys back. The items list of ItemsModel label/value pairs is set and read only through its
 * accessors; neither method touches it. The constructor fixes the value passed to the
 * CustomAttachment base as 102.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class VisitingCardAttachment extends CustomAttachment {
    /**
     * The account keys use snake_case (account_role, is_pta, is_trader, account_index,
     * sub_tab_type) while the fields are camelCase. A payload must match these JSON names, not the
     * field names.
     */
    private static final String KEY_ACCOUNT_ROLE = "account_role";
    private static final String KEY_IS_PTA = "is_pta";
    private static final String KEY_IS_TRADER = "is_trader";
    private static final String KEY_ACCOUNT_INDEX = "account_index";
    private static final String KEY_SUB_TAB_TYPE = "sub_tab_type";
    private static final String KEY_CLOSE_PROFIT = "closeProfit";
    private static final String KEY_EQUITY = "equity";
    private static final String KEY_UID = "uid";
    private static final String KEY_AVATAR = "avatar";

    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_BLOGS = "blogs";
    private static final String KEY_FANS = "fans";
    private static final String KEY_FOLLOWED = "followed";
    private static final String KEY_INTRO = "intro";
    private static final String KEY_STRATEGY = "strategy";
    private static final String KEY_GRADE = "grade";
    /**
     * Counters and flags are ints. Role, grade, tab type, profit and equity are strings copied as
     * text, with no numeric handling here.
     */
    private int uid;
    private String avatar;
    private String nickname;
    private int blogs;
    private int fans;
    private int followed;
    private String intro;
    private String strategy;
    private String grade;
    private String accountRole;
    private int isPta;
    private int isTrader;
    private int accountIndex;
    private String subTabType;
    private String closeProfit;
    private String equity;
    /**
     * items is not written by packData or read by parseData, so a list set here stays on this
     * instance only.
     */
    private List<ItemsModel> items;

    public VisitingCardAttachment() {
        // Each instance built through this constructor passes 102 to the base class.
        super(102);
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsPta(int isPta) {
        this.isPta = isPta;
    }

    public void setIsTrader(int isTrader) {
        this.isTrader = isTrader;
    }

    public void setItems(List<ItemsModel> items) {
        this.items = items;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSubTabType(String subTabType) {
        this.subTabType = subTabType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public int getBlogs() {
        return blogs;
    }

    public String getCloseProfit() {
        return closeProfit;
    }

    public String getEquity() {
        return equity;
    }

    public int getFans() {
        return fans;
    }

    public int getFollowed() {
        return followed;
    }

    public String getGrade() {
        return grade;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsPta() {
        return isPta;
    }

    public int getIsTrader() {
        return isTrader;
    }

    public List<ItemsModel> getItems() {
        return items;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getSubTabType() {
        return subTabType;
    }

    public int getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        // Every field except items is put, sixteen keys in all. The order of the puts does not
        // matter, because parseData looks each key up by name.
        JSONObject object = new JSONObject();
        object.put(KEY_UID, uid);
        object.put(KEY_AVATAR, avatar);
        object.put(KEY_NICKNAME, nickname);
        object.put(KEY_BLOGS, blogs);
        object.put(KEY_FANS, fans);
        object.put(KEY_FOLLOWED, followed);
        object.put(KEY_INTRO, intro);
        object.put(KEY_STRATEGY, strategy);
        object.put(KEY_GRADE, grade);
        object.put(KEY_ACCOUNT_ROLE, accountRole);
        // isPta is written as a plain number, so parseData's getInteger path reads the same value
        // back.
        object.put(KEY_IS_PTA, isPta);
        object.put(KEY_IS_TRADER, isTrader);
        object.put(KEY_ACCOUNT_INDEX, accountIndex);
        object.put(KEY_SUB_TAB_TYPE, subTabType);
        object.put(KEY_CLOSE_PROFIT, closeProfit);
        object.put(KEY_EQUITY, equity);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // uid, blogs, fans, followed, isTrader and accountIndex are read with getIntValue, so a
        // missing or null value leaves 0. String fields come back null when absent.
        uid = data.getIntValue(KEY_UID);
        // parseData assigns all sixteen packed fields, so values set earlier through setters are
        // replaced; items is left as it was.
        avatar = data.getString(KEY_AVATAR);
        nickname = data.getString(KEY_NICKNAME);
        blogs = data.getIntValue(KEY_BLOGS);
        fans = data.getIntValue(KEY_FANS);
        followed = data.getIntValue(KEY_FOLLOWED);
        intro = data.getString(KEY_INTRO);
        strategy = data.getString(KEY_STRATEGY);
        grade = data.getString(KEY_GRADE);
        accountRole = data.getString(KEY_ACCOUNT_ROLE);
        // A missing or null is_pta becomes 0 as well. getInteger is called twice, once for the
        // test and once for the value.
        isPta = (data.getInteger(KEY_IS_PTA) == null ? 0 : data.getInteger(KEY_IS_PTA));
        isTrader = data.getIntValue(KEY_IS_TRADER);
        accountIndex = data.getIntValue(KEY_ACCOUNT_INDEX);
        subTabType = data.getString(KEY_SUB_TAB_TYPE);
        closeProfit = data.getString(KEY_CLOSE_PROFIT);
        equity = data.getString(KEY_EQUITY);
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlogs(int blogs) {
        this.blogs = blogs;
    }

    public void setCloseProfit(String closeProfit) {
        this.closeProfit = closeProfit;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * A label/value pair of two Strings, marked Serializable. Both constructors fill the same two
     * fields.
     */
    public static class ItemsModel implements Serializable {
        private String label;
        private String value;

        /**
         * Leaves label and value null until the setters run. It gives bean-style mappers the
         * no-argument constructor they require.
         */
        public ItemsModel() {
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Stores both values as given, nulls included, with no checks.
         */
        public ItemsModel(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
