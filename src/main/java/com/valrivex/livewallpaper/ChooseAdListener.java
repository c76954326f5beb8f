/*
 * Runs after the photo picker's interstitial ad closes: it asks ChoosePhoto to request the next
 * ad, then saves the picked photo through SaveImageTask, or shows a toast when no photo has been
 * picked.
 */
package com.valrivex.livewallpaper;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class ChooseAdListener extends AdListener {
    final ChoosePhoto activity;

    ChooseAdListener(ChoosePhoto choosePhoto) {
        activity = choosePhoto;
    }

    @Override
    public void onAdClosed() {
        activity.requestNewInterstitial();
        if (activity.pickedPhoto != null) {
            new SaveImageTask(activity).execute();
        } else {
            Toast.makeText(activity, "Please pick any photo...", Toast.LENGTH_SHORT).show();
        }
    }
}
