package com.solvator.basiclib.net.model.newmodel.request;

public class GetUserRelationsByMobile {
    private InfosBean infos;

    public InfosBean getInfos() {
        return infos;
    }

    public void setInfos(InfosBean infos) {
        this.infos = infos;
    }

    public static class InfosBean {
    }
}
