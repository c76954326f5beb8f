/*
 * Defines the live wallpaper service, which hands each wallpaper session to a new
 * LiveWallpaperEngine built with this service. dpToPixels converts density-independent units to
 * pixels using the device's display metrics.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.TypedValue;

public class MyWallpaper extends WallpaperService {
    final Handler handler = new Handler();
    boolean flakesEnabled = true;
    int imageAlpha = 10;
    int fadeStep = 10;
    AppCstVar appState;

    Snowfall snowfall;
    Paint paint;

    Context context;


    /**
     * For example, 10 dp at a density of 2.0 gives 20 pixels; the cast drops any fractional part.
     */
    final int dpToPixels(Resources resources, int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    static int surfaceHeight, surfaceWidth;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
