/*
 * Model for a team's member grid. The two static factories build the two action tiles, and the
 * two-argument constructor builds a member tile. The kind of tile lives only in the int type
 * field.
 */
package com.solvator.basiclib.data.viewmodel;

/**
 * One tile of a team's member grid: a member (type 0), the invite tile (type 1) or the remove
 * tile (type 2).
 */
public class TeamInfoMemberModel {
    private String nickname;
    private int type;
    private String account;

    /**
     * Leaves type at 0, a member tile, with null account and nickname.
     */
    public TeamInfoMemberModel() {
    }

    /**
     * Does not touch type, so it stays 0 and the tile is a member.
     */
    public TeamInfoMemberModel(String account, String nickname) {
        this.account = account;
        this.nickname = nickname;
    }

    public static TeamInfoMemberModel createPlusData() {
        TeamInfoMemberModel model = new TeamInfoMemberModel();
        // Only type is set; account and nickname stay null in both factory tiles.
        model.type = 1;
        return model;
    }

    public static TeamInfoMemberModel createReduceData() {
        TeamInfoMemberModel model = new TeamInfoMemberModel();
        model.type = 2;
        return model;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
