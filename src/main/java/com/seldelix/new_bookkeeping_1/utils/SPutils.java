/*
 * Reads and writes strings in one SharedPreferences file kept in a static field. init must run
 * first, because until then preferences is null. Calling init again switches to the named file.
 * putString saves with apply, which writes to disk in the background.
 */
package com.seldelix.new_bookkeeping_1.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over one SharedPreferences file; the launcher calls init on start.
 */
public class SPutils {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return preferences.getString(key, def);
    }
}
