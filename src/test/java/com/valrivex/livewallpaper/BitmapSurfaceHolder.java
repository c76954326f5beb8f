package com.valrivex.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a live wallpaper: a surface to draw on, over a bitmap, handed to an engine
 * that Robolectric never attaches to a window.
 */
class BitmapSurfaceHolder extends BaseSurfaceHolder {
    final Bitmap bitmap;
    int frames;

    BitmapSurfaceHolder(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Gives the engine this surface, then tells it the surface's size. */
    void attach(WallpaperService.Engine engine) {
        ReflectionHelpers.setField(engine, "mSurfaceHolder", this);
        engine.onSurfaceChanged(this, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return new Canvas(bitmap);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        frames++;
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
