package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the @-member picker: a letter label, or a team member with its account and the
 * member object itself (model). type is the row type.
 */
public class AitMemberModel implements MultiItemEntity {
    private String name;
    private String sortLetters;
    private Object model;
    private String account;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
