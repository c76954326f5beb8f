/*
 * Reads int settings from the private preferences file named by StartActivity.prefsName.
 */
package com.valrivex.livewallpaper;

import android.content.Context;

public class PreferenceUtils
{

    public PreferenceUtils()
    {
    }

    public static int getPreferenceInt(Context context, String key)
    {
        // Returns -1 when the key is missing; getPreferenceIntDefault returns 4 instead.
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static int getPreferenceIntDefault(Context context, String key)
    {
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getInt(key, 4);
    }
}
