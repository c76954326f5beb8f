/*
 * Overrides a() so that, after the superclass handling runs, ChoosePhoto's adView is set to
 * VISIBLE (0).
 */
package com.valrivex.livewallpaper;

class AdLoadedListener extends com.google.android.gms.ads.AdListener
{
    final ChoosePhoto photo;

    AdLoadedListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void a()
    {
        super.a();
     photo.adView.setVisibility(0);
    }
}
