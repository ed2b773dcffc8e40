/*
 * Describes a group: its name, icon, introduction, announcement and the nested bean for that
 * announcement's editor, plus counts, flags, category and status. Every field is reached only
 * through a getter and setter pair, and nothing is derived or validated. Primitive fields default
 * to 0 or false when unset, while String and bean fields default to null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TeamInfoModel {


    /**
     * Announcement : 群账号创建
     * ApplyingCount : 1
     * Audit : true
     * CanInvite : true
     * Category : 99
     * Icon :
     * Introduction :
     * MemberCount : 4
     * Name : 群账号创建
     * Status : 0
     */

    private String Announcement;
    /**
     * Null when no editor was set, so callers must check it before reading the nested fields.
     */
    private AnnouncementEditorBean AnnouncementEditor;
    /**
     * ApplyingCount and MemberCount are plain ints with no link to any list of applicants or
     * members in this class.
     */
    private int ApplyingCount;
    /**
     * Booleans default to false, so an unset Audit or CanInvite cannot be told apart from an
     * explicit false.
     */
    private boolean Audit;
    private boolean CanInvite;
    private int Category;
    /**
     * GroupId is a String here, while the editor's UserId is an int.
     */
    private String GroupId;
    private String Icon;
    private String Introduction;
    private int MemberCount;
    private String Name;
    /**
     * Status defaults to 0, which is also the sample value, so an absent status reads the same as
     * 0.
     */
    private int Status;

    public String getAnnouncement() {
        return Announcement;
    }

    public void setAnnouncement(String Announcement) {
        this.Announcement = Announcement;
    }

    public AnnouncementEditorBean getAnnouncementEditor() {
        return AnnouncementEditor;
    }

    public void setAnnouncementEditor(AnnouncementEditorBean AnnouncementEditor) {
        this.AnnouncementEditor = AnnouncementEditor;
    }

    public int getApplyingCount() {
        return ApplyingCount;
    }

    public void setApplyingCount(int ApplyingCount) {
        this.ApplyingCount = ApplyingCount;
    }

    public boolean isAudit() {
        return Audit;
    }

    public void setAudit(boolean Audit) {
        this.Audit = Audit;
    }

    public boolean isCanInvite() {
        return CanInvite;
    }

    public void setCanInvite(boolean CanInvite) {
        this.CanInvite = CanInvite;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public int getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(int MemberCount) {
        this.MemberCount = MemberCount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Describes the editor of the group announcement: avatar, nickname, user ID and creation time.
     */
    public static class AnnouncementEditorBean {
        /**
         * AvatarUrl :
         * CreateTime : 1625635990203
         */

        private String AvatarUrl;
        /**
         * Kept as a long because the sample value 1625635990203 exceeds the int maximum of
         * 2147483647.
         */
        private long CreateTime;
        private String NickName;
        private int UserId;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public long getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(long CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
