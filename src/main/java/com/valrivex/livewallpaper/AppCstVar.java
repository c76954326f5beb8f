package com.valrivex.livewallpaper;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * The application: holds the bitmaps that the screens and the running wallpaper share in one
 * process.
 */
public class AppCstVar extends Application {
    /** Drawn over the whole wallpaper; CropTask sets the blurred crop. */
    private Bitmap backgroundBitmap;
    /** Drawn centred on the wallpaper; ChoosePhoto sets the framed photo. */
    private Bitmap imageBitmap;
    /** The photo CropImageTask decoded, shown by ChooseCropActivity. */
    private Bitmap sourceBitmap;
    /** CropTask's unblurred crop, framed by ChoosePhoto. */
    private Bitmap frontBitmap;
    private boolean backChanged, frontChanged, settingsChanged;

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    public void setFrontBitmap(Bitmap bitmap) {
        frontBitmap = bitmap;
    }

    public void setBackChanged(boolean changed) {
        backChanged = changed;
    }

    public void setFrontChanged(boolean changed) {
        frontChanged = changed;
    }

    public void setSettingsChanged(boolean changed) {
        settingsChanged = changed;
    }
}
