/*
 * Stand-in for the ad SDK's full-screen ad: the ad service is not rebuilt, so it shows nothing.
 * It is loaded once loadAd has run on the main thread (reporting onAdLoaded); show() on a loaded
 * ad reports onAdClosed, as when the user closes it, and it stays unloaded until the next loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; the user closing it is reported at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
