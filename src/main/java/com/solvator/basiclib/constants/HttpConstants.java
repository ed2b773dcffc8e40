package com.solvator.basiclib.constants;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.objectbox.UrlEntity;

import io.objectbox.BoxStore;

/**
 * Constants and state of the HTTP layer.
 */
public final class HttpConstants {

    private HttpConstants() {
    }

    /** the web addresses synced from the server, stored with the host they were built for */
    public static final class RequestUrl {

        private RequestUrl() {
        }

        /** drops the stored web addresses, so they are synced again from the host chosen next */
        public static void reset() {
            BoxStore store = FollowMeApp.getBoxStore();
            if (store != null) {
                store.boxFor(UrlEntity.class).removeAll();
            }
        }
    }
}
