// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/** The messages of one session that match a search text; getMessage is the newest of them. */
public class MsgIndexRecord implements Serializable {
    private final String query;
    private final List<IMMessage> messages;

    public MsgIndexRecord(String query, List<IMMessage> messages) {
        this.query = query;
        this.messages = messages;
    }

    public String getQuery() {
        return query;
    }

    public int getCount() {
        return messages.size();
    }

    public IMMessage getMessage() {
        return messages.get(messages.size() - 1);
    }

    public String getSessionId() {
        return getMessage().getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return getMessage().getSessionType();
    }

    public String getText() {
        return getMessage().getContent();
    }
}
