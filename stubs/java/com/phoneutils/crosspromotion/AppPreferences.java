package com.phoneutils.crosspromotion;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the cross-promotion library's preference helpers (the library is not served):
 * long values kept in the app's default SharedPreferences.
 */
public class AppPreferences {

  public static long getLongSharedPreference(Context context, String key, long defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
  }

  public static void setLongSharedPreference(Context context, String key, long value) {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
  }
}
