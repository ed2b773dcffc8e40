package com.solvator.basiclib.utils.googlepay;

/**
 * One in-app purchase as the store reports it: order id, package name and purchase token.
 */
public class Purchase {
    String mOrderId;
    String mPackageName;
    String mToken;

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public String toString() {
        return "Purchase: orderId " + mOrderId + ", package " + mPackageName;
    }
}
