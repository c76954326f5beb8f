/*
 * Handles ChoosePhoto's confirm button by showing a loaded interstitial ad first; with no ad
 * ready, it saves the picked photo at once or asks the user to pick one.
 */
package com.valrivex.livewallpaper;

import android.view.View;
import android.widget.Toast;

class ConfirmPhotoClickListener implements android.view.View.OnClickListener {
    final ChoosePhoto activity;

    ConfirmPhotoClickListener(ChoosePhoto choosePhoto) {
        activity = choosePhoto;
    }

    @Override
    public void onClick(View v) {
        // Showing the ad skips saving here; ChooseAdListener saves afterwards.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else if (activity.pickedPhoto != null) {
            new SaveImageTask(activity).execute();
        } else {
            Toast.makeText(activity, "Please pick any photo...", Toast.LENGTH_SHORT).show();
        }
    }
}
