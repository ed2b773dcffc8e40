/*
 * Plain holder of three string fields with getters and setters and no validation or other logic;
 * each field is null until its setter is called.
 */
package com.netease.nim.uikit.common;

public class BaseTeamExtraModel {
    private String csgroup;
    private String group_id;
    private String special;

    public String getCsgroup() {
        return csgroup;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getSpecial() {
        return special;
    }

    public void setCsgroup(String csgroup) {
        this.csgroup = csgroup;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setSpecial(String special) {
        this.special = special;
    }
}
