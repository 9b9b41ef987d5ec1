/*
 * Stores and reads the chosen UI language code in the private "PREFS" preferences; getLang returns
 * null until setLang has run.
 */
package com.galvimex.andbein.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class LangHelper {
    public static final String PREFS = "PREFS";
    public static final String LANG = "lang";

    public static String getLang(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(LANG, null);
    }

    public static void setLang(Context context, String lang) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LANG, lang);
        // commit writes synchronously, so the getLang that follows in the ribbon language switch
        // sees the new code.
        edit.commit();
    }
}
