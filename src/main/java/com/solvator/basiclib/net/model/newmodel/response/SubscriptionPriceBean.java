package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionPriceBean {
    private int maxPrice;
    private int price;
    /** the lowest price the trader may set, as text */
    private String minPrice;
    private boolean canUpdate;
    /** why the price cannot be changed now, when canUpdate is false */
    private String disabledReason;
    private boolean isNewAccount;
    /** how many weeks an account counts as new */
    private int newAccountWeeks;
    /** 1 when the trader guarantees the subscription */
    private int guarantee;
    private boolean isGuaranteeCanUpdate;
    /** when the guarantee may be switched off, epoch seconds */
    private long guaranteeCanCloseAt;

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public boolean getCanUpdate() {
        return canUpdate;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }

    public int getNewAccountWeeks() {
        return newAccountWeeks;
    }

    public int getGuarantee() {
        return guarantee;
    }

    public boolean isGuaranteeCanUpdate() {
        return isGuaranteeCanUpdate;
    }

    public long getGuaranteeCanCloseAt() {
        return guaranteeCanCloseAt;
    }
}
