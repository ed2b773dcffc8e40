/*
 * Runs one shared repeating callback on a java.util.Timer held in static fields; each start
 * cancels the previous timer and task before creating new ones, so only the newest schedule stays
 * referenced.
 */
package com.solvator.basiclib.utils.downloadutil.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器
 */
public class TimerUtils {

    private static TimerTask timerTask;
    private static Timer timer;


    /**
     * 取消定时器
     */
    public static void cancelTimer() {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }


    /**
     * Delay and period are in milliseconds, and the callback runs on the Timer's own background
     * thread, not the caller's. A fresh Timer is built each time because a cancelled Timer cannot
     * schedule again.
     */
    public static void startTimer(long delay, long period, OnTimerTaskRunning onTimerTaskRunning) {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (onTimerTaskRunning != null) {
                    onTimerTaskRunning.onTimerTaskRunning();
                }
            }
        };
        //延迟delay毫秒后，每period毫秒执行一次timerTask
        timer.schedule(timerTask, delay, period);
    }


    public interface OnTimerTaskRunning {
        void onTimerTaskRunning();
    }
}
