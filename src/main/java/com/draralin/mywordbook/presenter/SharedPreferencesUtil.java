package com.draralin.mywordbook.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Read-only access to the default shared preferences. In each getter the second argument is the
 * default returned when the name is absent.
 */
public class SharedPreferencesUtil {
    private SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        this.preferences=PreferenceManager.getDefaultSharedPreferences(context);
    }
    public int integers(String name, int key) {
        return preferences.getInt(name,key);
    }

    public String Strings(String name, String key) {
        return preferences.getString(name,key);
    }

    public boolean booleans(String name, boolean key) {
        return preferences.getBoolean(name,key);
    }
}
