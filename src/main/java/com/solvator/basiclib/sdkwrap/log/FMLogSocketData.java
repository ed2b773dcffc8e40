/*
 * Builds a custom log record for socket messages: the message is the record's content, and an
 * ExtraData holding the current user id and a string is turned into JSON as its extra. getType
 * reports 1, the same value as LogConfig.SOCKET_TYPE. FMLoggerWrap.sendSocketLog creates these
 * through the two-argument constructor and queues them with the SDK.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.logsdk.config.FMLogBaseData;
import com.google.gson.Gson;

/**
 * description: socket 消息日志
 */
public class FMLogSocketData extends FMLogBaseData.CustomLog {

    /**
     * log tag
     */
    private String tag;

    /**
     * log content
     */
    private String message;


    private ExtraData extra;

    /**
     * Leaves every field null, so getContent returns null and getExtra returns the JSON text null
     * until the setters run.
     */
    public FMLogSocketData() {
    }

    @Override
    public Object getContent() {
        return message;
    }

    @Override
    public Object getExtra() {
        // A new Gson is made on each call; with extra unset the result is the string null rather
        // than a null reference.
        return new Gson().toJson(getExtra2());
    }

    public String getTag() {
        return tag;
    }

    public ExtraData getExtra2() {
        return extra;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    public FMLogSocketData(String tag, String message) {
        setMessage(message);

        // The tag argument ends up in ExtraData.content, not in the tag field, which stays null;
        // the user id is read at construction time and converted to a string.
        setExtra(new ExtraData("" + UserManager.getUserId(), tag));
    }

    @Override
    public int getType() {
        return 1;
    }

    public static class ExtraData {
        private String userId;
        private String content;

        public ExtraData(String userId, String content) {
            this.userId = userId;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
