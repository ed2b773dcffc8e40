// Stand-in for the LINE SDK: LINE login is not available here, so every login answers cancelled; written from this app's calls.
package com.linecorp.linesdk;

import android.content.Intent;

/** Hands login results coming back to an activity to the button that started the login. */
public interface LoginDelegate {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static LoginDelegate create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
