// Stand-in for the Facebook SDK's FacebookException (sign-in service; plain stand-in): written from this project's callers.
package com.facebook;

/** An error reported by the SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
