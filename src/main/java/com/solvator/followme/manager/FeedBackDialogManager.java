package com.solvator.followme.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holder for the screen that hosts the feedback dialog: the application sets it up once, and the main screen hands
 * itself in when it opens.
 */
public class FeedBackDialogManager {
    private static final FeedBackDialogManager INSTANCE = new FeedBackDialogManager();

    private WeakReference<Activity> host = new WeakReference<>(null);

    public static FeedBackDialogManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        host = new WeakReference<>(null);
    }

    public void init(Activity activity) {
        host = new WeakReference<>(activity);
    }
}
