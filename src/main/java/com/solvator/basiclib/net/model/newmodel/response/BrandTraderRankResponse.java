package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandTraderRankResponse {
    private List<String> traderMData;
    private List<String> traderParamThreeMData;
    private List<String> followerMData;
    private List<String> followerThreeMData;

    public List<String> getTraderMData() {
        return traderMData;
    }

    public void setTraderMData(List<String> traderMData) {
        this.traderMData = traderMData;
    }

    public List<String> getTraderParamThreeMData() {
        return traderParamThreeMData;
    }

    public void setTraderParamThreeMData(List<String> traderParamThreeMData) {
        this.traderParamThreeMData = traderParamThreeMData;
    }

    public List<String> getFollowerMData() {
        return followerMData;
    }

    public void setFollowerMData(List<String> followerMData) {
        this.followerMData = followerMData;
    }

    public List<String> getFollowerThreeMData() {
        return followerThreeMData;
    }

    public void setFollowerThreeMData(List<String> followerThreeMData) {
        this.followerThreeMData = followerThreeMData;
    }

    public static class FollowerBean {
    }
}
