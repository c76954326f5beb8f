package com.valrivex.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start under Robolectric, the host: opens StartActivity as the launcher does and saves its
 * window to target/start.png, then runs MyWallpaper as the system does on a surface over a bitmap
 * and saves that to target/wallpaper.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static void save(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }

    @Test
    public void start() throws IOException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        save(screen, "target/start.png");

        MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) wallpaper.onCreateEngine();
        BitmapSurfaceHolder surface = new BitmapSurfaceHolder(360, 640);
        surface.attach(engine);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        save(surface.bitmap, "target/wallpaper.png");
    }
}
