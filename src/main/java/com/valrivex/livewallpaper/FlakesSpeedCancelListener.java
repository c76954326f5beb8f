/*
 * Closes the flakes speed dialog without saving, so the seek bar's value stays only in the
 * activity's flakesSpeed field and is not written to preferences.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.view.View;

class FlakesSpeedCancelListener implements android.view.View.OnClickListener {
    final FlakesSpeedClickListener owner;
    private final Dialog dialog;

    FlakesSpeedCancelListener(FlakesSpeedClickListener clickListener, Dialog dialog) {
        owner = clickListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.cancel();
    }
}
