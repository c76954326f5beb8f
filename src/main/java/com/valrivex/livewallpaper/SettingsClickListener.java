/*
 * Opens the settings screen from the start screen's settings button, with StartActivity staying
 * below it.
 */
package com.valrivex.livewallpaper;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    SettingsClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, OptionsSettingsActivity.class));
    }
}
