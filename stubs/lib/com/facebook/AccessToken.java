// Stand-in for the Facebook SDK's AccessToken (sign-in service; plain stand-in): written from this project's callers.
package com.facebook;

import java.util.Date;

/** A Facebook access token: its string, the app it was issued to, and when it expires. */
public final class AccessToken {
    private final String token;
    private final String applicationId;
    private final Date expires;

    public AccessToken(String token, String applicationId, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public Date getExpires() {
        return expires;
    }
}
