/*
 * Stand-in for the ad SDK's banner: the ad service is not rebuilt, so it shows no ad content, but
 * each load reports onAdLoaded to its listener on the main thread after loadAd returns, as a served ad
 * would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
