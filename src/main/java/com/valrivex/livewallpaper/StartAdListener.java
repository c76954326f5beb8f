/*
 * Makes the start screen's banner view visible once an ad has loaded into it; a failed load leaves
 * its visibility unchanged.
 */
package com.valrivex.livewallpaper;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
