/*
 * Marker event with no data; receivers respond to its type.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 重新加载视频播放器事件
 */
public class ReloadVideo {

    public ReloadVideo() {

    }
}
