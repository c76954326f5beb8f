/*
 * Handles the rate dialog's no button. It sets lwppipRate to 1 and isFirstt to false, so the next
 * online back press in StartActivity shows the dialog again, and then closes the dialog and the
 * start screen.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateNoListener implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateNoListener(StartActivity startActivity, Dialog dialog) {
        activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("lwppipRate", 1);
        editor.putBoolean("isFirstt", false);
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}
