/*
 * Extends BaseResponse with a price, equity, main-button state, a string list and several info
 * strings, all through accessors that do no checks. Unset numbers read 0, booleans read false, and
 * strings and the list read null. Nothing here interprets the int codes or parses the strings.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import java.util.List;

public class SubscibePriceAndButtonResponse extends BaseResponse {
    private String info;
    private double equity;
    private String settings;
    private boolean investor;
    /**
     * Status code for the main button, kept beside mainButtonText. Its values carry no meaning in
     * this class.
     */
    private int mainButtonStatus;
    private String mainButtonText;
    private int subId;
    private double price;
    private List<String> list;
    private String dataOverview;
    private String gsInfo;
    private int nextAction;
    private boolean isIsFree;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    /**
     * getInvestor and the later isInvestor both return the same investor field, so either name
     * gives the same result.
     */
    public boolean getInvestor() {
        return investor;
    }

    public void setInvestor(boolean investor) {
        this.investor = investor;
    }

    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getDataOverview() {
        return dataOverview;
    }

    public void setDataOverview(String dataOverview) {
        this.dataOverview = dataOverview;
    }

    public String getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(String gsInfo) {
        this.gsInfo = gsInfo;
    }

    public int getNextAction() {
        return nextAction;
    }

    public void setNextAction(int nextAction) {
        this.nextAction = nextAction;
    }

    /**
     * The field is named isIsFree but its setter is named setIsFree, so callers write and read the
     * same flag under different method names.
     */
    public boolean isIsFree() {
        return isIsFree;
    }

    public void setIsFree(boolean isIsFree) {
        this.isIsFree = isIsFree;
    }

    public boolean isInvestor() {
        return investor;
    }

    /**
     * This is an instance field even though it is declared after the methods. It has a getter but
     * no setter, so it holds only what reflective field assignment puts there, or false.
     */
    private boolean isIsFirstSubsripte;

    public boolean isIsFirstSubsripte() {
        return isIsFirstSubsripte;
    }
}
