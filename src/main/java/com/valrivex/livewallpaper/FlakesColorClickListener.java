/*
 * Opens a color picker dialog, starting at white, when the flakes color preference is clicked;
 * FlakesColorPickListener stores the choice. Returning false leaves the click to default
 * preference handling.
 */
package com.valrivex.livewallpaper;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class FlakesColorClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    FlakesColorClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(activity, Color.WHITE, new FlakesColorPickListener(this));
        colorDialog.show();
        return false;
    }
}
