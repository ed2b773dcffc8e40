package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Read-only view of one trader entry: name, user id, avatar, account index, score, closed money,
 * price and three flags. There are no setters, so outside code can only read these fields.
 */
public class PositionTraderBean {
    private String nickName;
    private int userId;
    private String avatarUrl;
    private int accountIndex;
    private double score;
    private boolean isPTA;
    private double moneyClose;
    private double price;
    private boolean attentionHe;
    private boolean attentionMe;

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public double getScore() {
        return score;
    }

    /**
     * The getter for isPTA is named isIsPTA.
     */
    public boolean isIsPTA() {
        return isPTA;
    }

    public double getMoneyClose() {
        return moneyClose;
    }

    public double getPrice() {
        return price;
    }

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }
}
