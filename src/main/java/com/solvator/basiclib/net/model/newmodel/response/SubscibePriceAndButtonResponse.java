package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import java.util.List;

public class SubscibePriceAndButtonResponse extends BaseResponse {
    private String info;
    private String settings;
    private boolean investor;
    private int mainButtonStatus;
    private String mainButtonText;
    private double subId;
    private boolean isFree;
    private String price;
    private List<String> list;
    private String dataOverview;
    private String gsInfo;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public boolean isInvestor() {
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

    public double getSubId() {
        return subId;
    }

    public void setSubId(double subId) {
        this.subId = subId;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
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
}
