// Stand-in for Firebase (Auth): no Google services here, so nobody is ever signed in; written from this app's calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
