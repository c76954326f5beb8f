package com.valrivex.livewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(appId))));
        } catch (ActivityNotFoundException e) {
        }
        return false;
    }
}
