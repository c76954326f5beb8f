/*
 * Stand-in for the ad SDK's AdListener: the callbacks that AdView and InterstitialAd report.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad was loaded. */
    public void a() {
    }

    /** A shown interstitial was closed. */
    public void c() {
    }
}
