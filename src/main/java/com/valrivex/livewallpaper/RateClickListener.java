package com.valrivex.livewallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
        return false;
    }
}
