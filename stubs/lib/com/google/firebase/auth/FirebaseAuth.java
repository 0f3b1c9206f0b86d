// Stand-in for firebase-auth's FirebaseAuth: no registry serves it; written from this project's callers.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A sign-in service with no accounts reachable: nobody is signed in, and every sign-in fails with
 * an exception saying that sign-in with that provider isn't available here.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static Task<AuthResult> unavailable(String provider) {
        return Tasks.forException(new UnsupportedOperationException(
                "Sign-in with " + provider + " isn't available here"));
    }

    /** Always null: nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Always null: no sign-in flow is pending. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return unavailable(credential.getProvider());
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return unavailable(provider.getProviderId());
    }
}
