/*
 * Draws the live wallpaper: a full-surface background bitmap, a centred foreground image whose
 * alpha fades in and out, and optional snowfall on top. The constructor sizes MyWallpaper's shared
 * fields to the display and reads the flakes setting, and onSurfaceChanged later resizes them to
 * the real surface. While the wallpaper is visible, drawFrame posts AnimationRunnable on
 * MyWallpaper's handler; that runnable advances the fade and calls drawFrame again, so frames come
 * at least 18 ms apart. Hiding or destroying the surface removes the pending runnable and stops
 * the loop. Both bitmaps are loaded lazily into appState.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;

class LiveWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private boolean visible;
    final MyWallpaper paper;
    private SharedPreferences preferences;
    private final Runnable drawRunnable;

   LiveWallpaperEngine(MyWallpaper wallpaper)
    {
        // Engine is an inner class of WallpaperService, so its constructor needs the enclosing
        // MyWallpaper instance through this qualified super call.
        wallpaper.super();
        paper = wallpaper;

        drawRunnable = new AnimationRunnable(this);

        DisplayMetrics metrics = paper.getApplicationContext()
                .getResources().getDisplayMetrics();
        // The display size serves only until onSurfaceChanged supplies the real surface size.
        paper.surfaceWidth = metrics.widthPixels;
        paper.surfaceHeight = metrics.heightPixels;
      
        paper.appState=(AppCstVar) paper.getApplicationContext();
        Resources resources = paper.getResources();
        paper.snowfall = new Snowfall(paper.dpToPixels(resources, 3), paper.dpToPixels(resources, 6), paper);
        paper.paint = new Paint();
        paper.paint.setAntiAlias(true);
        paper.paint.setFilterBitmap(true);
        paper.paint.setDither(true);
        paper.context = paper;
        preferences = paper.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Called once with a null key so that flakesEnabled reflects the stored flakes_enable
        // value before the first frame.
        onSharedPreferenceChanged(preferences, null);
    }

    void drawFrame()
    {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try
        {
            canvas = holder.lockCanvas(null);
            if (canvas != null) {
                synchronized (holder) {

                    if (paper.appState.getBackgroundBitmap() != null) {
                        try {

                            // Scales the whole background into the whole canvas, stretching it if
                            // the aspect ratios differ.
                            canvas.drawBitmap(paper.appState.getBackgroundBitmap(), new Rect(0, 0, paper.appState.getBackgroundBitmap().getWidth(), paper.appState.getBackgroundBitmap().getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paper.paint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // If the background is not loaded yet, it is loaded now and drawn from the
                        // next frame on.
                        paper.appState.setBackgroundBitmap(loadBackgroundBitmap());

                    }

                    // the foreground image is drawn centred with the current fade alpha
                    if (paper.appState.getImageBitmap() != null) {
                        Paint imagePaint = new Paint();
                        imagePaint.setAlpha(paper.imageAlpha);
                        // Centres the image: on a 1080-wide surface an 800-wide bitmap gets x =
                        // 140, and a wider bitmap gets a negative x and is cropped evenly on both
                        // sides.
                        int x = (paper.surfaceWidth - paper.appState.getImageBitmap().getWidth()) / 2;
                        int y = (paper.surfaceHeight - paper.appState.getImageBitmap().getHeight()) / 2;
                        canvas.drawBitmap(paper.appState.getImageBitmap(), x, y, imagePaint);
                    } else {
                        // Loaded lazily in the same way as the background.
                        paper.appState.setImageBitmap(loadImageBitmap());
                    }


                    if (paper.flakesEnabled && paper.snowfall != null) {
                        paper.snowfall.draw(canvas);
                    }

                }
            }
        }
        finally
        {
            if (canvas != null) {
                try {
                    // Always unlocks a locked canvas, even if drawing threw, so the surface is
                    // never left locked.
                    holder.unlockCanvasAndPost(canvas);
                } catch (Throwable e) {
                    Log.e("draw", "unlockCanvasAndPost", e);
                }
            }

        }
        // Removing first keeps at most one redraw pending, even when onSurfaceChanged or
        // onVisibilityChanged call drawFrame while a tick is already queued.
        paper.handler.removeCallbacks(drawRunnable);
        if (visible)
        {
            paper.handler.postDelayed(drawRunnable, 18);
        }
    }

    public Bitmap loadBackgroundBitmap()
    {
        String  packageName = paper.getPackageName();
        Bitmap  bitmap=null;
        // Prefers backimage.JPEG in a folder named after the package on external storage and falls
        // back to the bundled drawable; either way the bitmap is downsampled toward the surface
        // size.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/backimage.JPEG");
        if(file.exists()){
            bitmap = BitmapLoader.decodeSampledFile(file, paper.surfaceWidth, paper.surfaceHeight);
        }

        else{
            bitmap = BitmapLoader.decodeSampledResource(paper, R.drawable.backimage, paper.surfaceWidth, paper.surfaceHeight);

        }

        return bitmap;
    }

    public Bitmap loadImageBitmap()
    {
        String  packageName = paper.getPackageName();
        Bitmap  bitmap=null;
        // Same lookup for image.png, the name SaveImageTask passes to saveBitmap.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/image.png");
        if(file.exists()){
            bitmap = BitmapLoader.decodeSampledFile(file, paper.surfaceWidth, paper.surfaceHeight);
        }

        else{
            bitmap = BitmapLoader.decodeSampledResource(paper, R.drawable.image, paper.surfaceWidth, paper.surfaceHeight);

        }
        return bitmap;
    }

    public void onCreate(SurfaceHolder holder)
    {
        super.onCreate(holder);
        setTouchEventsEnabled(true);
    }

    /**
     * Left empty, so the wallpaper does not move with home-screen page offsets.
     */
    public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels)
    {
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        paper.flakesEnabled = prefs.getBoolean("flakes_enable", true);
    }

    public void onDestroy()
    {
        super.onDestroy();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        super.onSurfaceChanged(holder, format, width, height);
        paper.surfaceWidth = width;
        paper.surfaceHeight = height;
        Resources resources = paper.getResources();
        // Snowfall is rebuilt after the size fields have changed.
        paper.snowfall = new Snowfall(paper.dpToPixels(resources, 3), paper.dpToPixels(resources, 6), paper);
        drawFrame();
    }

    public void onSurfaceCreated(SurfaceHolder holder)
    {
        super.onSurfaceCreated(holder);
    }

    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
        visible = false;
        paper.handler.removeCallbacks(drawRunnable);
    }

    public void onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
    }

    public void onVisibilityChanged(boolean visible)
    {
        this.visible = visible;
        if (visible)
        {
            drawFrame();
        } else
        {
            paper.handler.removeCallbacks(drawRunnable);
        }
    }
}
