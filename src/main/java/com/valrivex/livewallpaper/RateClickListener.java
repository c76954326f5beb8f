/*
 * Settings item listener that opens this app's own store page.
 */
package com.valrivex.livewallpaper;

import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    RateClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    /**
     * Opens this app's store page.
     */
    public boolean onPreferenceClick(Preference preference) {
        StartActivity.openStorePage(activity, activity.getPackageName());
        // False lets the preference go on with its default click handling.
        return false;
    }
}
