// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
