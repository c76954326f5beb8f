/*
 * Saves the flakes speed dialog: it writes the activity's flakesSpeed, last set by the seek bar,
 * to Snow_Flakes_speed, which Flake.update reads every frame, and then closes the dialog.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FlakesSpeedSaveListener implements android.view.View.OnClickListener {
    final FlakesSpeedClickListener owner;
    private final Dialog dialog;

    FlakesSpeedSaveListener(FlakesSpeedClickListener clickListener, Dialog dialog) {
        owner = clickListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = owner.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("Snow_Flakes_speed", owner.activity.flakesSpeed);
        editor.commit();
        dialog.cancel();
    }
}
