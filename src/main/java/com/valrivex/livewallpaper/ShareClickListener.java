package com.valrivex.livewallpaper;

import android.content.Intent;
import android.preference.Preference;

class ShareClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    ShareClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    /**
     * Lets the user pick an app to send a line about this app with its store link.
     */
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Try " + activity.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
        return false;
    }
}
