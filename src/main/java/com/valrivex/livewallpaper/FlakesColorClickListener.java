package com.valrivex.livewallpaper;

import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class FlakesColorClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    FlakesColorClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        // Initial color -1 is opaque white as an ARGB int.
        AmbilWarnaDialog colorflakes = new AmbilWarnaDialog(activity, -1, new FlakesColorPickListener(this));
        colorflakes.show();
        return false;
    }
}
