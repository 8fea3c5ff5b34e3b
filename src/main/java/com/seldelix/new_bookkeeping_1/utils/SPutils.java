package com.seldelix.new_bookkeeping_1.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over one SharedPreferences file. init must be called before putString; the
 * launcher (and App) do that on start. Until then getString returns the default.
 */
public class SPutils {
    private static SharedPreferences preferences;

    private SPutils() {
    }

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        if (preferences == null) {
            throw new IllegalStateException("SPutils.init must be called before putString");
        }
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getString(key, def);
    }
}
