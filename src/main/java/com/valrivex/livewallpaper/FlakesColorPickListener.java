/*
 * Receives the color picker's result. OK writes the chosen color under flakes_color, the same key
 * Snowfall.draw reads for its paint color; cancel leaves the stored color unchanged.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class FlakesColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FlakesColorClickListener owner;

    FlakesColorPickListener(FlakesColorClickListener clickListener) {
        owner = clickListener;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor editor = owner.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("flakes_color", color);
        editor.commit();
    }
}
