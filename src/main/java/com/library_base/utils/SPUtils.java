/*
 * Wraps the private preferences file "shop", opened through the application context. Each
 * getInstance call builds a new wrapper over that same file.
 */
package com.library_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved preferences. Reads default to "" and false; saves return the editor to commit.
 */
public class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("shop", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Nothing is written until the caller calls commit or apply on the returned editor. Each save
     * opens its own editor, so two saves need two commits.
     */
    public SharedPreferences.Editor saveString(String key, String value) {
        return preferences.edit().putString(key, value);
    }

    public SharedPreferences.Editor savaBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }
}
