package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ChooseBrokerResponse {
    private List<String> list;
    private String name;
    private boolean checked;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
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
}
