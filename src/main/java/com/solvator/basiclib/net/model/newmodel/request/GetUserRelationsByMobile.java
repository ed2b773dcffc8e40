/*
 * Holds a list of InfosBean entries, each pairing a mobile number with a name for it; the list
 * stays null until setInfos is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class GetUserRelationsByMobile {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    /**
     * Has a no-argument constructor as well as the two-argument one, so entries can be built in
     * one call as new InfosBean(mobile, name) or filled later through the setters.
     */
    public static class InfosBean {
        private String mobile;
        private String mobileName;

        public InfosBean() {
        }

        public InfosBean(String mobile, String mobileName) {
            this.mobile = mobile;
            this.mobileName = mobileName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobileName() {
            return mobileName;
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
        }
    }
}
