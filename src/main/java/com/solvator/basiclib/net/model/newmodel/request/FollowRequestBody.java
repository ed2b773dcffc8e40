/*
 * Holds an account index and three strings for direction, setting and strategy. Two static helpers
 * turn int codes into the string values that go into direction and strategy.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * @Description 请求body
 */

public class FollowRequestBody {

    /**
     * accountIndex : 900247
     * direction : positive
     * setting : {"openVolume":1,"closeVolume ":1,"openInterval":1,"closeInterval":1,"openFirstVolume":1,"closeFirstVolume":1,"stopLoss":20,"stopProfit":10,"interval":5}
     * strategy : fixed
     */

    private int accountIndex;
    private String direction;
    /**
     * One string for all settings; the sample above shows JSON-formatted text, which the caller
     * builds and passes in whole.
     */
    private String setting;
    private String strategy;

    public int getAccountIndex() {
        return accountIndex;
    }


    public String getDirection() {
        return direction;
    }



    public String getSetting() {
        return setting;
    }


    public String getStrategy() {
        return strategy;
    }



    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }


    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    /**
     * Only 0 gives "negative"; every other value, including 1 or -1, gives "positive".
     */
    public static String getDirection(int direction) {
        String result;
        if (direction == 0) {
            result = "negative";
        } else {
            result = "positive";
        }
        return result;
    }

    /**
     * 1 maps to "fixed" and 2 to "ratio"; any other value, such as 0 or 3, falls through to
     * "smartScale".
     */
    public static String getStrategy(int strategy) {
        String result;
        if (strategy == 1) {
            result = "fixed";
        } else if (strategy == 2) {
            result = "ratio";
        } else {//默认使用智能倍数
            result = "smartScale";
        }
        return result;
    }

}
