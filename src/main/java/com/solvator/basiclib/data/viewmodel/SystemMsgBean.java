/*
 * Page of system messages: a list of items plus a total count. Each item carries text, image and
 * link fields, a send time, a category, an item type and an optional nested block of user and
 * group values. ItemsBean implements the adapter library's MultiItemEntity, so a multi-type list
 * adapter can pick a layout from getItemType(). The nested types are static, so an ItemsBean or
 * CustomsBean can be created without an enclosing instance, and all three hold plain state with no
 * logic.
 */
package com.solvator.basiclib.data.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SystemMsgBean {
    /**
     * Null until setItems is called; getItems returns this same list object, so callers that add
     * or remove entries change the bean's contents.
     */
    private List<SystemMsgBean.ItemsBean> items;
    /**
     * No setter is declared for it here, so through this class's own methods it stays at its
     * default of 0, and it is independent of items.size().
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SystemMsgBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<SystemMsgBean.ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements MultiItemEntity {
        /**
         * category is a separate int from itemType; nothing here ties the two together.
         */
        private int category;
        private String picUrl;
        private String content;
        /**
         * Null when never set, so callers must check it before reading any of its fields.
         */
        private CustomsBean customs;
        private String name;
        /**
         * Held as a long so values beyond the int range fit; no unit or conversion is applied
         * here.
         */
        private long sendTime;
        /**
         * Value the list adapter reads to choose this item's view type; it reads 0 when never set.
         */
        private int itemType;
        private String iconUrl;
        private String title;
        private String redirectUrl;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CustomsBean getCustoms() {
            return customs;
        }

        public void setCustoms(CustomsBean customs) {
            this.customs = customs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Required by MultiItemEntity; returns the stored field unchanged, with no mapping from
         * category.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        /**
         * Extra block of a message with user fields (nickname, avatar, uid, follow status) and
         * group fields (group name and id, icon, count, intro, join status, invite id, audit,
         * status).
         */
        public static class CustomsBean {
            private String nickname;
            private String avatar;
            /**
             * The underscored field names carry over into the accessor names, such as
             * getFollow_status() and setGroup_id().
             */
            private int follow_status;
            private int uid;
            private int join_status;
            private String icon;
            private String group_name;
            private int count;
            private String intro;
            private int status;
            private int group_id;
            /**
             * invite_id is a String while uid and group_id are ints, so the three cannot be
             * compared directly.
             */
            private String invite_id;
            private int audit;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getJoin_status() {
                return join_status;
            }

            public void setJoin_status(int join_status) {
                this.join_status = join_status;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getInvite_id() {
                return invite_id;
            }

            public void setInvite_id(String invite_id) {
                this.invite_id = invite_id;
            }

            public int getAudit() {
                return audit;
            }

            public void setAudit(int audit) {
                this.audit = audit;
            }
        }
    }
}
