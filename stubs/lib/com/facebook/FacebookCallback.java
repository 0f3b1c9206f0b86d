// Stand-in for the Facebook SDK's FacebookCallback (sign-in service; plain stand-in): written from this project's callers.
package com.facebook;

/** Told how an SDK request (e.g. a login) ended. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
