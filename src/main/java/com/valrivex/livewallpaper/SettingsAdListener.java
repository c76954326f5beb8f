/*
 * Overrides onAdClosed so that it makes OptionsSettingsActivity load an interstitial ad.
 */
package com.valrivex.livewallpaper;

class SettingsAdListener extends com.google.android.gms.ads.AdListener
{
    final OptionsSettingsActivity activity;

    SettingsAdListener(OptionsSettingsActivity settingsActivity)
    {
        activity = settingsActivity;
    }

    public void onAdClosed()
    {
        activity.loadInterstitialAd();
    }
}
