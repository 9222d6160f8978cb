package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A small store over the app's default shared preferences.
 */
public class TinyDB {

    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        // Every instance reads and writes the same default preferences file of the app.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }
}
