/*
 * Runs MyWallpaper's engine against a 360 by 640 BitmapSurfaceHolder and checks the drawn pixels,
 * advancing the paused main looper's clock so the engine's scheduled frames run. Native graphics
 * mode gives the bitmap real rendered pixels. Preferences are written before start() when the
 * engine must see them at creation, and changed mid-run to test live switching.
 */
package com.valrivex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private static final int BACKGROUND = 0xFF1A237E;
    private MyWallpaper service;
    private LiveWallpaperEngine engine;
    private BitmapSurfaceHolder surface;

    private void start() {
        // The surface is attached before visibility turns on, which starts the drawing that the
        // hidden-engine check expects to stop.
        service = Robolectric.setupService(MyWallpaper.class);
        engine = (LiveWallpaperEngine) service.onCreateEngine();
        surface = new BitmapSurfaceHolder(360, 640);
        surface.attach(engine);
        engine.onVisibilityChanged(true);
    }

    private static void run(int millis) {
        // Advances the looper clock by this span and runs every task due within it, delayed frames
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.prefsName, 0);
    }

    /** Pixels in the top band, above the centred image, that are redder than they are blue. */
    private int redPixels() {
        // Scans the top 200 rows; the background's red (0x1A) is below its blue (0x7E), so it
        // never counts and only red flakes register.
        int count = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 360; x++) {
                int pixel = surface.bitmap.getPixel(x, y);
                count += Color.red(pixel) > Color.blue(pixel) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void drawsBackgroundAndFadingCentredImageWhileVisible() {
        prefs().edit().putBoolean("flakes_enable", false).commit();
        start();
        run(100);
        // These points lie outside the centred image, so they show the plain background.
        assertEquals(BACKGROUND, surface.bitmap.getPixel(5, 5));
        assertEquals(BACKGROUND, surface.bitmap.getPixel(180, 215));
        assertEquals(BACKGROUND, surface.bitmap.getPixel(75, 320));
        int early = Color.red(surface.bitmap.getPixel(180, 320));
        run(1000);
        int later = Color.red(surface.bitmap.getPixel(180, 320));
        // The centre must already be redder than the background and gain over 20 in red during the
        // next second as the image fades in.
        assertTrue(early > Color.red(BACKGROUND) && later > early + 20);

        engine.onVisibilityChanged(false);
        int frames = surface.frames;
        run(1000);
        assertEquals(frames, surface.frames);
    }

    @Test
    public void drawsTheBackgroundSavedOnExternalStorage() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "com.valrivex.livewallpaper");
        folder.mkdirs();
        Bitmap green = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // JPEG is lossy, so the check uses thresholds instead of an exact colour.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "backimage.JPEG"))) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        start();
        run(100);
        int pixel = surface.bitmap.getPixel(5, 5);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
    }

    @Test
    public void snowFollowsColourSpeedAndSwitch() {
        prefs().edit().putInt("flakes_color", Color.RED).putInt("Snow_Flakes_speed", 7).commit();
        start();
        run(100);
        assertTrue(redPixels() > 0);

        List<?> flakes = ReflectionHelpers.getField(service.snowfall, "flakes");
        double[] before = new double[flakes.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = ((Flake) flakes.get(i)).posY;
        }
        // Runs one frame: each flake moves down by the speed 7, say from 100 to 107, or is reset
        // to -5 above the top.
        shadowOf(Looper.getMainLooper()).runToNextTask();
        for (int i = 0; i < before.length; i++) {
            double y = ((Flake) flakes.get(i)).posY;
            assertTrue(y == before[i] + 7 || y == -5);
        }

        prefs().edit().putBoolean("flakes_enable", false).commit();
        // Switching snow off while running must clear every red pixel from the band within 100 ms.
        run(100);
        assertEquals(0, redPixels());
    }
}
