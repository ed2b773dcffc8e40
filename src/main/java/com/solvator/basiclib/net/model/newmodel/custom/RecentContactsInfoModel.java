/*
 * Holds a count and a list of entries. Each entry wraps an IM SDK RecentContact with its own
 * muted, sticky, unread-count and selected state.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class RecentContactsInfoModel {

    private int count;
    private List<DataInfo> items;

    public List<DataInfo> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setItems(List<DataInfo> items) {
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Lombok generates the accessors for the annotated fields, so the booleans are read through
     * isMuted, isSticky and isSelected; contact alone has hand-written accessors.
     */
    public static class DataInfo {
        @Setter
        @Getter
        private boolean muted;
        @Setter
        @Getter
        private boolean sticky;

        @Getter
        @Setter
        private int unreadCount;

        private RecentContact contact;

        @Getter
        @Setter
        private boolean selected;

        public RecentContact getContact() {
            return contact;
        }

        public void setContact(RecentContact contact) {
            this.contact = contact;
        }

    }

}
