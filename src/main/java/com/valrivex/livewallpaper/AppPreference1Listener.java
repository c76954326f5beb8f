package com.valrivex.livewallpaper;

import android.preference.Preference;

/**
 * Opens the store page of the promoted app whose package name is the string resource appId, the
 * same app as the start screen's button of that number.
 */
class AppPreference1Listener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;
    private final int appId;

    AppPreference1Listener(OptionsSettingsActivity optionsSettingsActivity) {
        this(optionsSettingsActivity, R.string.app1_package);
    }

    AppPreference1Listener(OptionsSettingsActivity optionsSettingsActivity, int appId) {
        activity = optionsSettingsActivity;
        this.appId = appId;
    }

    public boolean onPreferenceClick(Preference preference) {
        StartActivity.openStorePage(activity, activity.getString(appId));
        return false;
    }
}
