package com.draralin.mywordbook.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Read-only access to the default shared preferences. In each getter the second argument is the
 * default returned when the key is absent.
 */
public class SharedPreferencesUtil {
    private SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        this.preferences=PreferenceManager.getDefaultSharedPreferences(context);
    }
    public int integers(String key, int defValue) {
        return preferences.getInt(key,defValue);
    }

    public String Strings(String key, String defValue) {
        return preferences.getString(key,defValue);
    }

    public boolean booleans(String key, boolean defValue) {
        return preferences.getBoolean(key,defValue);
    }
}
