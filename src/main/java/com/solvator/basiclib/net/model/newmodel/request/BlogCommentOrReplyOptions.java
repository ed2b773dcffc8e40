/*
 * Groups the input for a blog comment or reply. An outer object holds a nickname and reply text
 * and wraps a CommentData, which in turn holds mentioned user ids, a text field and a list of
 * FileInfoDto attachments. The classes only store values: nothing is checked or defaulted, so each
 * list and string stays null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class BlogCommentOrReplyOptions {
    /**
     * Null until setData is called, so a chain such as getData().getFiles() throws
     * NullPointerException on a fresh object.
     */
    private CommentData data;
    private String nickname;
    private String replyContent;

    public CommentData getData() {
        return data;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setData(CommentData data) {
        this.data = data;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Static nested class, so it can be created without an outer instance and attached later
     * through setData.
     */
    public static class CommentData {
        /**
         * The setter stores the caller's list object itself, so later changes to that list show
         * through getAtUserIds.
         */
        private List<Integer> atUserIds;
        private String character;
        /**
         * Unlike its siblings, the field name starts with a capital, but the accessors are still
         * getFiles and setFiles.
         */
        private List<FileInfoDto> Files;

        public List<Integer> getAtUserIds() {
            return atUserIds;
        }

        public String getCharacter() {
            return character;
        }

        public List<FileInfoDto> getFiles() {
            return Files;
        }

        public void setAtUserIds(List<Integer> atUserIds) {
            this.atUserIds = atUserIds;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public void setFiles(List<FileInfoDto> Files) {
            this.Files = Files;
        }

    }

    /**
     * Attachment entry whose two ints start at 0 and five strings at null, the same values the
     * sample below lists.
     */
    public static class FileInfoDto {
        /**
         * ActType : 0
         * ContentType : null
         * CreateTime : null
         * FeedType : null
         * Metadata : null
         * Seq : 0
         * Url : null
         */

        private int ActType;
        private String ContentType;
        private String CreateTime;
        private String FeedType;
        private String Metadata;
        /**
         * An int, so an entry whose Seq is never set reads 0.
         */
        private int Seq;
        private String Url;

        public int getActType() {
            return ActType;
        }

        public String getContentType() {
            return ContentType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getFeedType() {
            return FeedType;
        }

        public String getMetadata() {
            return Metadata;
        }

        public int getSeq() {
            return Seq;
        }

        public String getUrl() {
            return Url;
        }

        public void setActType(int ActType) {
            this.ActType = ActType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setFeedType(String FeedType) {
            this.FeedType = FeedType;
        }

        public void setMetadata(String Metadata) {
            this.Metadata = Metadata;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
