/*
 * Builds and shows the flakes speed dialog when its preference is clicked. The seek bar starts at
 * the stored Snow_Flakes_speed, and FlakesSpeedSeekListener copies each change into the activity's
 * flakesSpeed. The save button writes that field to preferences, while cancel only closes the
 * dialog.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class FlakesSpeedClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    FlakesSpeedClickListener(OptionsSettingsActivity optionsSettingsActivity) {
        activity = optionsSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("");
        dialog.setContentView(R.layout.flakes_speed);

        final SeekBar seekBar = dialog.findViewById(R.id.volume_bar);
        Button btnSave = dialog.findViewById(R.id.btnDialogSave);
        Button btnCancel = dialog.findViewById(R.id.btnDialogCancel);
        // The value is reloaded each time the dialog opens, so a value left by an earlier
        // cancelled drag is replaced by the saved one before it sets the seek bar.
        activity.flakesSpeed = PreferenceUtils.getPreferenceIntDefault(activity, "Snow_Flakes_speed");

        seekBar.setProgress(activity.flakesSpeed);
        seekBar.setOnSeekBarChangeListener(new FlakesSpeedSeekListener(this));
        btnSave.setOnClickListener(new FlakesSpeedSaveListener(this, dialog));
        btnCancel.setOnClickListener(new FlakesSpeedCancelListener(this, dialog));

        dialog.show();
        return false;
    }
}
