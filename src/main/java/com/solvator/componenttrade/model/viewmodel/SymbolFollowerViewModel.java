/*
 * Holds one row of a symbol follower list and, in ConvertModel, one converted page of those rows
 * with the server's row count and a success flag. Every row field is fixed at construction except
 * followed, whose setter lets a row's follow state change in place while the rest of the row stays
 * as built.
 */
package com.solvator.componenttrade.model.viewmodel;

import java.util.List;

/**
 * One follower of a symbol's topic as the follower list shows it.
 */
public class SymbolFollowerViewModel {
    private final int userId;
    private final String avatarUrl;
    private final String name;
    /**
     * A CharSequence rather than a String, so this line can carry styled text as well as plain
     * text.
     */
    private final CharSequence info;
    private final String intro;
    // followed: the user follows this trader; attentionMe: this trader follows the user.
    private boolean followed;
    private final boolean attentionMe;

    public SymbolFollowerViewModel(int userId, String avatarUrl, String name, CharSequence info, String intro,
                                   boolean followed, boolean attentionMe) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.info = info;
        this.intro = intro;
        this.followed = followed;
        this.attentionMe = attentionMe;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public CharSequence getInfo() {
        return info;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * The only mutator; attentionMe stays as constructed, so flipping the user's own follow leaves
     * the trader's side unchanged.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    /**
     * A converted page: the server's row count, whether the request succeeded, and the rows.
     */
    public static class ConvertModel {
        private final int rowCount;
        private final boolean success;
        /**
         * Kept as passed, not copied, so later changes the caller makes to that list show through
         * getList.
         */
        private final List<SymbolFollowerViewModel> list;

        public ConvertModel(int rowCount, boolean success, List<SymbolFollowerViewModel> list) {
            this.rowCount = rowCount;
            this.success = success;
            this.list = list;
        }

        public int getRowCount() {
            return rowCount;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<SymbolFollowerViewModel> getList() {
            return list;
        }
    }
}
