// Stand-in for Simple Facebook (com.sromku.simple.fb): SimpleFacebook (the project also called it by the
// obfuscated name com.sromku.simple.fb.q: setConfiguration a(cfg), getInstance() a(),
// getInstance(Activity) b(Activity), isLogin c(), login a(OnLoginListener), logout a(OnLogoutListener),
// getAccessToken f(), clean g()). A plain sign-in: there is no Facebook. login() makes an access
// token on the device (kept in this app's preferences until logout) and hands it to onLogin with
// the configured permissions granted, so the app goes on to its own server with it.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;

import java.util.ArrayList;
import java.util.UUID;

public class SimpleFacebook {

    private static final String PREFS = "com.sromku.simple.fb";
    private static final String KEY_TOKEN = "access_token";

    private static SimpleFacebook instance;
    private static SimpleFacebookConfiguration configuration;

    private Activity activity;
    /** Used only when there is no context to keep the token in. */
    private String tokenWithoutStorage;

    private SimpleFacebook() {
    }

    public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
        configuration = simpleFacebookConfiguration;
    }

    public static synchronized SimpleFacebook getInstance(Activity activity) {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        instance.activity = activity;
        return instance;
    }

    public static synchronized SimpleFacebook getInstance() {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        return instance;
    }

    private SharedPreferences storage() {
        Context context = activity != null ? activity.getApplicationContext() : FacebookSdk.getApplicationContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    private String currentToken() {
        SharedPreferences storage = storage();
        return storage != null ? storage.getString(KEY_TOKEN, null) : tokenWithoutStorage;
    }

    public boolean isLogin() {
        return currentToken() != null;
    }

    /**
     * Signs in at once: an existing token is handed back again, otherwise a new one is made.
     */
    public void login(OnLoginListener onLoginListener) {
        if (configuration == null) {
            onLoginListener.onFail("SimpleFacebook has no configuration");
            return;
        }
        String token = currentToken();
        if (token == null) {
            token = "fb-" + configuration.getAppId() + "-" + UUID.randomUUID().toString().replace("-", "");
            SharedPreferences storage = storage();
            if (storage != null) {
                storage.edit().putString(KEY_TOKEN, token).commit();
            } else {
                tokenWithoutStorage = token;
            }
        }
        onLoginListener.onLogin(token, new ArrayList<Permission>(configuration.getPermissions()),
                new ArrayList<Permission>());
    }

    public void logout(OnLogoutListener onLogoutListener) {
        SharedPreferences storage = storage();
        if (storage != null) {
            storage.edit().remove(KEY_TOKEN).commit();
        }
        tokenWithoutStorage = null;
        onLogoutListener.onLogout();
    }

    /**
     * The token of the signed-in user, or null when nobody is signed in.
     */
    public AccessToken getAccessToken() {
        String token = currentToken();
        return token != null ? new AccessToken(token) : null;
    }

    /**
     * Forgets the activity given to getInstance(Activity).
     */
    public void clean() {
        activity = null;
    }

    /**
     * The sign-in here opens no activity, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
