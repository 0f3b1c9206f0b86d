// Stand-in for firebase-auth's AuthResult: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
