/*
 * Extends BaseResponse with two balance blocks, each a nested bean holding one double total;
 * either block reads null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

/**
 * Overview of the user's F-cash and F-coin balances.
 */
public class FCashAndFCoinResponse extends BaseResponse {
    private FcashBean fcash;
    private FcoinBean fcoin;

    public FcashBean getFcash() {
        return fcash;
    }

    public void setFcash(FcashBean fcash) {
        this.fcash = fcash;
    }

    public FcoinBean getFcoin() {
        return fcoin;
    }

    public void setFcoin(FcoinBean fcoin) {
        this.fcoin = fcoin;
    }

    /**
     * FcashBean and FcoinBean have the same shape but are separate types, so one cannot be passed
     * where the other is expected.
     */
    public static class FcashBean {
        private double total;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    public static class FcoinBean {
        private double total;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
