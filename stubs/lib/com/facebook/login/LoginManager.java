// Stand-in for the Facebook SDK's LoginManager (sign-in service; plain stand-in): written from this project's callers.
package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/**
 * Logs in on the device: no Facebook server is reachable, so a login succeeds at once with an
 * access token made here (the device's Facebook user id, kept in the stand-in's own preferences,
 * then "." and a random part; the app id from the string resource "facebook_app_id" when the app
 * has one; and an expiry one hour ahead).
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final String DEFAULT_APPLICATION_ID = "100000000000000";
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 60L * 1000L;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Context context = fragment.requireContext();
        int appIdRes = context.getResources().getIdentifier("facebook_app_id", "string", context.getPackageName());
        String applicationId = appIdRes != 0 ? context.getString(appIdRes) : DEFAULT_APPLICATION_ID;
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.login.LoginManager", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", userId).apply();
        }
        String token = userId + "." + UUID.randomUUID().toString().replace("-", "");
        Date expires = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        if (callback != null) {
            callback.onSuccess(new LoginResult(new AccessToken(token, applicationId, expires)));
        }
    }
}
