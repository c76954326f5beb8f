/*
 * Shows the settings screen's interstitial ad when its preference is clicked and does nothing if
 * no ad has loaded yet; returning false keeps default preference handling.
 */
package com.valrivex.livewallpaper;

import android.preference.Preference;

class InterstitialClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    InterstitialClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        return false;
    }
}
