/*
 * Holds one tracked event for storage in ObjectBox: an id the store assigns, plus feed, event,
 * action, time, page, address, device, source and user values. Its getters and setters are what
 * the entity's cursor reads from and writes the id back through.
 */
package com.solvator.basiclib.data.objectbox;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 埋点统计
 */

@Entity
public class StatisticsEntity {

    /**
     * 本地数据库序列号id
     */
    @Id
    private long id;

    /**
     * 信息流Id
     */
    private int FeedId;

    /**
     * FeedType, Event and Action are plain ints with no default other than 0; both argument
     * constructors set them.
     */
    private int FeedType;

    private int Event;

    private int Action;

    /**
     * 时间戳
     */
    private long EventTime;

    /**
     * 来源页面
     */
    private String SourcePage = "";

    /**
     * ip地址
     */
    private String PostIP = "";

    /**
     * 唯一设备Id
     */
    private String PostDevice = "";

    /**
     * 该事件对应的源ID
     */
    private int SourceId;

    /**
     * 登录用户Id
     */
    private int UserId;

    /**
     * Leaves the three strings at their empty-string defaults, SourceId at 0, and id at 0 until
     * the store assigns one.
     */
    public StatisticsEntity(int feedId, int feedType, int event, int action, long eventTime,
        int userId) {
        FeedId = feedId;
        FeedType = feedType;
        Event = event;
        Action = action;
        EventTime = eventTime;
        UserId = userId;
    }

    public StatisticsEntity(int feedId, int feedType, int event, int action, long eventTime,
                            String sourcePage, String postIP, String postDevice, int sourceId, int userId) {
        // Sets the shared fields first, then overrides only the values that are given.
        this(feedId, feedType, event, action, eventTime, userId);
        // TextUtils.isEmpty is true for both null and "", so either input keeps the empty-string
        // default. For example, a null postIP leaves PostIP as "" rather than null.
        if (!TextUtils.isEmpty(sourcePage)) {
            SourcePage = sourcePage;
        }
        if (!TextUtils.isEmpty(postIP)) {
            PostIP = postIP;
        }
        if (!TextUtils.isEmpty(postDevice)) {
            PostDevice = postDevice;
        }
        // SourceId is copied as given, including 0.
        SourceId = sourceId;
    }

    /**
     * Leaves every field at its default: id 0, numbers 0 and strings empty.
     */
    public StatisticsEntity() {
    }

    public int getAction() {
        return Action;
    }

    public int getEvent() {
        return Event;
    }

    public long getEventTime() {
        return EventTime;
    }

    public int getFeedId() {
        return FeedId;
    }

    public int getFeedType() {
        return FeedType;
    }

    public long getId() {
        return id;
    }

    public String getPostDevice() {
        return PostDevice;
    }

    public String getPostIP() {
        return PostIP;
    }

    public int getSourceId() {
        return SourceId;
    }

    public String getSourcePage() {
        return SourcePage;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setEvent(int event) {
        Event = event;
    }

    public void setEventTime(long eventTime) {
        EventTime = eventTime;
    }

    public void setFeedId(int feedId) {
        FeedId = feedId;
    }

    public void setFeedType(int feedType) {
        FeedType = feedType;
    }

    /**
     * The cursor's put calls this with the id the store returned, so a later put of the same
     * object updates that record instead of adding a new one.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike the ten-argument constructor, the string setters store null as given, and the cursor
     * then writes no value for that column.
     */
    public void setPostDevice(String postDevice) {
        PostDevice = postDevice;
    }

    public void setPostIP(String postIP) {
        PostIP = postIP;
    }

    public void setSourceId(int sourceId) {
        SourceId = sourceId;
    }

    public void setSourcePage(String sourcePage) {
        SourcePage = sourcePage;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "StatisticsEntity{" +
                "id=" + id +
                ", FeedId=" + FeedId +
                ", FeedType=" + FeedType +
                ", Event=" + Event +
                ", Action=" + Action +
                ", EventTime=" + EventTime +
                ", SourcePage='" + SourcePage + '\'' +
                ", PostIP='" + PostIP + '\'' +
                ", PostDevice='" + PostDevice + '\'' +
                ", SourceId=" + SourceId +
                ", UserId=" + UserId +
                '}';
    }
}
