package com.valrivex.livewallpaper;

import android.widget.SeekBar;

class FlakesSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FlakesSpeedClickListener owner;

    FlakesSpeedSeekListener(FlakesSpeedClickListener flakesspeedclicklistener) {
        owner = flakesspeedclicklistener;
    }

    /**
     * Stores the live value in the activity field only; nothing is persisted until Save.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        owner.activity.flakesSpeed = i;
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
