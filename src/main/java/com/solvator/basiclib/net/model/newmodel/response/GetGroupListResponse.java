package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetGroupListResponse {
    private String add;
    private String groupName;
    private int id;
    private String forEach;
    private String clear;
    private String addAll;
    private int forEachIndexed;
    private boolean nullOrEmpty;
    private List<String> idList;

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getAddAll() {
        return addAll;
    }

    public void setAddAll(String addAll) {
        this.addAll = addAll;
    }

    public int getForEachIndexed() {
        return forEachIndexed;
    }

    public void setForEachIndexed(int forEachIndexed) {
        this.forEachIndexed = forEachIndexed;
    }

    public boolean isNullOrEmpty() {
        return nullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        this.nullOrEmpty = nullOrEmpty;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
