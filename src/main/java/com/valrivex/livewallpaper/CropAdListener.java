/*
 * Shows the crop screen's banner view once its ad finishes loading; until then the view keeps
 * whatever visibility the activity gave it.
 */
package com.valrivex.livewallpaper;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final ChooseCropActivity activity;

    CropAdListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
