/*
 * Overrides onAdLoaded so that, after the superclass handling runs, ChoosePhoto's adView is made
 * visible.
 */
package com.valrivex.livewallpaper;

import android.view.View;

class AdLoadedListener extends com.google.android.gms.ads.AdListener
{
    final ChoosePhoto photo;

    AdLoadedListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        photo.adView.setVisibility(View.VISIBLE);
    }
}
