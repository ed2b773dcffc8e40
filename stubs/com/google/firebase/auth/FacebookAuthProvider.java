// Stand-in for Firebase (Auth): no Google services here, so nobody is ever signed in; written from this app's calls.
package com.google.firebase.auth;

public final class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return "facebook.com";
            }
        };
    }
}
