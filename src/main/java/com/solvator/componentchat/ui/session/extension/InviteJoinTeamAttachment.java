/*
 * Invitation to join a group, type 110, holding the group's name, intro, count, icon and id as
 * strings plus audit and invite id as ints. packData and parseData map each field to a snake_case
 * key of the data object, so a round trip keeps all seven values.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class InviteJoinTeamAttachment extends CustomAttachment {
    private static final String GROUP_NAME_KEY = "group_name";
    private static final String INTRO_KEY = "intro";
    private static final String COUNT_KEY = "count";
    private static final String ICON_KEY = "icon";
    private static final String GROUP_ID_KEY = "group_id";
    private static final String AUDIT_KEY = "audit";
    private static final String INVITE_ID_KEY = "invite_id";

    private String groupName;
    private String intro;
    /**
     * A numeric count in the payload is read back by getString as its string form, e.g. 12 becomes
     * "12".
     */
    private String count;
    private String icon;
    private String groupId;
    /**
     * audit and inviteId are read with getIntValue, so a missing key gives 0.
     */
    private int audit;
    private int inviteId;

    public InviteJoinTeamAttachment() {
        super(110);
    }


    public int getAudit() {
        return audit;
    }

    public String getCount() {
        return count;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIntro() {
        return intro;
    }

    public int getInviteId() {
        return inviteId;
    }

    public String getIcon() {
        return icon;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(GROUP_NAME_KEY, groupName);
        object.put(INTRO_KEY, intro);
        object.put(COUNT_KEY, count);
        object.put(ICON_KEY, icon);
        object.put(GROUP_ID_KEY, groupId);
        object.put(AUDIT_KEY, audit);
        object.put(INVITE_ID_KEY, inviteId);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // String fields read null when their key is missing.
        groupName = data.getString(GROUP_NAME_KEY);
        intro = data.getString(INTRO_KEY);
        count = data.getString(COUNT_KEY);
        icon = data.getString(ICON_KEY);
        groupId = data.getString(GROUP_ID_KEY);
        // getIntValue turns an absent or null value into 0, so an invitation without audit or
        // invite_id reads as 0 for both.
        audit = data.getIntValue(AUDIT_KEY);
        inviteId = data.getIntValue(INVITE_ID_KEY);
    }

}
