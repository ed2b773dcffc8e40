// Stand-in for Firebase (Auth): no Google services here, so nobody is ever signed in; written from this app's calls.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();
}
