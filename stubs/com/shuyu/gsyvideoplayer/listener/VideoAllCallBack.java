// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer, not served): player events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
