/*
 * Wraps the private 'data' SharedPreferences file with a boolean setter and getters. QuizManager
 * keeps its quiz state in the same file.
 */
package com.melvatia.www.algorithms101.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static final String TAG = PreferenceStore.class.getSimpleName();

    private final SharedPreferences prefs;

    public PreferenceStore(Application application) {
        prefs = application.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getFlag(String key) {
        return getBoolean(key, false);
    }
}
