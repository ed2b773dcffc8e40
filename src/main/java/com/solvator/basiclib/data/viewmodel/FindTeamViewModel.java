/*
 * Holds one row of a team-finding list for a multi-type list adapter. getItemType reports 1 for a
 * section title row and 0 for a team row, as set by whichever constructor built it. The title
 * constructor leaves every other field at its default of 0 or null, so a title row's getList
 * returns null. setItemType can relabel a row later without filling or clearing any team field.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel;

import java.util.List;

public class FindTeamViewModel implements MultiItemEntity {
    /**
     * Chosen by the constructor and read back through getItemType, where the adapter uses it to
     * pick the row layout.
     */
    private int itemType;
    private String title;
    private int count;
    private String teamId;
    private String avatar;
    private String desc;
    private int status;
    private int audit;
    /**
     * Stored by reference as passed, so changes the caller makes to that list later show up in
     * this row.
     */
    private List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> list;

    /**
     * A section title row.
     */
    public FindTeamViewModel(String title) {
        this.itemType = 1;
        this.title = title;
    }

    /**
     * A team row: name, member count, team id, icon, introduction, join status, whether joining
     * needs approval (1) or not (0), and the latest messages.
     */
    public FindTeamViewModel(String title, int count, String teamId, String avatar, String desc, int status, int audit,
                             List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> list) {
        this.itemType = 0;
        this.title = title;
        this.count = count;
        this.teamId = teamId;
        this.avatar = avatar;
        this.desc = desc;
        this.status = status;
        this.audit = audit;
        this.list = list;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type does not touch the other fields, so a title row switched to 0 still has
     * null team id, avatar, desc and list.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> getList() {
        return list;
    }

    public void setList(List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> list) {
        this.list = list;
    }
}
