// Stand-in for firebase-auth's AuthCredential: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

/** A credential from a sign-in provider. */
public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
