/*
 * Reads and writes string, boolean, int and long values in one private SharedPreferences file.
 * Each method opens the file by name through the Context it is given, so every caller in the
 * process sees the same values. Each getter returns the caller's default when the key is absent.
 */
package com.dratavan.app.usage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session values, in one private preferences file.
 */
public class MySharedPreferences {
    /**
     * Renaming this file would leave values saved under the old name unread.
     */
    private static final String NAME = "MySharedPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply() updates the in-memory values at once, so a following get sees them, and writes
        // the file in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntegerValue(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setIntegerValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void setLongValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
