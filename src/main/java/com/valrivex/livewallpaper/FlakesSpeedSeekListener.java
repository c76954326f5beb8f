/*
 * Copies the seek bar's progress into the activity's flakesSpeed on every change, whether or not
 * the user made it, so the save button can read it. Touch start and stop need no handling.
 */
package com.valrivex.livewallpaper;

import android.widget.SeekBar;

class FlakesSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FlakesSpeedClickListener owner;

    FlakesSpeedSeekListener(FlakesSpeedClickListener clickListener) {
        owner = clickListener;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.activity.flakesSpeed = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
