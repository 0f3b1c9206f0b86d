// Stand-in for the Facebook SDK's LoginResult (sign-in service; plain stand-in): written from this project's callers.
package com.facebook.login;

import com.facebook.AccessToken;

/** The outcome of a successful login. */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
