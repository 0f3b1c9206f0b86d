// Stand-in for firebase-auth's FacebookAuthProvider: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

/** Makes credentials from Facebook access tokens. */
public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
