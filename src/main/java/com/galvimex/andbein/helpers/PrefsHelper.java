/*
 * Keeps the signed-in user's session data (auth token, device token, username, email) and a cached
 * init JSON string in the app's private SharedPreferences file named by PREFS, with a static
 * getter and setter per key. isLoggedIn derives the login state from the stored auth token, and
 * logout clears most of the session keys. getUUID reads the platform's ANDROID_ID and does not
 * store anything.
 */
package com.galvimex.andbein.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public class PrefsHelper {
    public static final String PREFS = "PREFS";
    public static final String AUTH_TOKEN = "AUTH_TOKEN";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String INIT = "INIT";

    public static String getUUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Uses commit, so the write reaches disk before the method returns and blocks the calling
     * thread; the other session setters work the same way.
     */
    public static void setUsername(Context context, String username){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USERNAME, username);
        editor.commit();
    }

    public static void setEmail(Context context, String email){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(EMAIL, email);
        editor.commit();
    }

    /**
     * Writing null removes each of these keys, so their getters return null again and isLoggedIn
     * turns false; the email and the init JSON are kept.
     */
    public static void logout(Context context){
        PrefsHelper.setAuthToken(context, null);
        PrefsHelper.setDeviceToken(context, null);
        PrefsHelper.setUsername(context, null);
    }

    public static String getUsername(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(USERNAME, null);
    }

    public static String getEmail(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(EMAIL, null);
    }

    public static void setAuthToken(Context context, String token){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(AUTH_TOKEN, token);
        editor.commit();
    }

    public static void setDeviceToken(Context context, String token){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(DEVICE_TOKEN, token);
        editor.commit();
    }

    public static String getAuthToken(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(AUTH_TOKEN, null);
    }

    /**
     * True only for a stored token that is neither null nor empty; an empty string saved with
     * setAuthToken counts as logged out.
     */
    public static boolean isLoggedIn(Context context){
        String authToken = getAuthToken(context);
        if(!TextUtils.isEmpty(authToken)){
            return true;
        }
        return false;
    }

    public static String getDeviceToken(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(DEVICE_TOKEN, null);
    }

    /**
     * Unlike the session setters, this uses apply: getInit sees the new value at once, while the
     * disk write happens in the background.
     */
    public static void saveInit(Context context, String json) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(INIT, json);
        editor.apply();
    }

    /**
     * Returns null until saveInit has stored a value.
     */
    public static String getInit(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(INIT, null);
    }
}
