package com.solrivik.app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. A singleton holding the application context, so callers may
 * pass any context, or null once it exists.
 */
public class SharedPrefrencesManager {

    private static final String PREF_NAME = "solrivik_prefs";
    private static SharedPrefrencesManager instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedPrefrencesManager(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefrencesManager getInstance(Context context) {
        // a new application (a new process, or each Robolectric test) gets a fresh instance
        if (instance == null || (context != null && context.getApplicationContext() != instance.appContext)) {
            instance = new SharedPrefrencesManager(context.getApplicationContext());
        }
        return instance;
    }

    /* never null: callers call equals() on the result */
    public String getString(String key, String def) {
        String value = preferences.getString(key, def);
        return value == null ? "" : value;
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void removeData(String key) {
        preferences.edit().remove(key).apply();
    }
}
