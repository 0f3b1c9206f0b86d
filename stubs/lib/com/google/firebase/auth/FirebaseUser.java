// Stand-in for firebase-auth's FirebaseUser: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

/** A signed-in user. */
public abstract class FirebaseUser {
    public abstract String getDisplayName();

    public abstract String getEmail();
}
