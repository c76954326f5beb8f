/*
 * Opens the ChoosePhoto screen when the photo preference is clicked, leaving the settings screen
 * below it; returning false keeps default preference handling.
 */
package com.valrivex.livewallpaper;

import android.content.Intent;
import android.preference.Preference;

class OpenChooserClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    OpenChooserClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(activity, ChoosePhoto.class);
        activity.startActivity(intent);
        return false;
    }
}
