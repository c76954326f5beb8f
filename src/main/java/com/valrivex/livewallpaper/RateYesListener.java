/*
 * Handles the rate dialog's yes button. It opens this app's store page, sets isFirstt to true and
 * lwppipRate to 1, and closes the dialog and the start screen. With isFirstt true, StartActivity
 * counts later online exits up from 1 before asking again.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateYesListener implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateYesListener(StartActivity startActivity, Dialog dialog) {
        activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The counter reset and finish below run whether or not a store page opens.
        StartActivity.openStorePage(activity, activity.getPackageName());
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("lwppipRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}
