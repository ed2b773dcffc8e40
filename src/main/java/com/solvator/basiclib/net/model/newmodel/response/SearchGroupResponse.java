package com.solvator.basiclib.net.model.newmodel.response;

public class SearchGroupResponse {
    private ListBean list;
    private String name;
    private boolean checked;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class ListBean {
    }
}
