package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

@Entity
public class UrlEntity {

    /**
     * assignable = true: code is given by the caller and is not handed out by the store. The same
     * code on a second put targets the same row.
     */
    @Id(assignable = true)
    public long code;

    /**
     * 链接
     */
    public String url;

    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * 是否显示Title
     */
    public boolean showTitle;

    /**
     * 是否提前拉取
     */
    public boolean prefetch;

    /**
     * 提示的消息
     */
    public String msg;

    /**
     * 背景图
     */
    public String background;

    /**
     * Relation backed by UrlEntity_.requestUrl. It is written together with the entity when the
     * entity is put through UrlEntityCursor.
     */
    public ToMany<RequestUrlEntity> requestUrl = new ToMany<>(this, UrlEntity_.requestUrl);

    /** Used by ToMany and ToOne for lazy loading entities. */
    transient BoxStore __boxStore;

}
