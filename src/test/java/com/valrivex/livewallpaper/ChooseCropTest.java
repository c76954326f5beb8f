/*
 * Robolectric tests of the crop screen with native graphics. Before each test, the application
 * state gets a 600x300 photo, black on the left half and white on the right, and AsyncTasks run
 * inline so clicks finish once the main looper idles. The tests check that the crop view shows the
 * photo and rotate turns it, that cancel closes with RESULT_CANCELED, and that crop stores a front
 * bitmap within the screen width. Crop must also store a blurred background, write a JPEG file and
 * put a Base64 image in preferences.
 */
package com.valrivex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * Native graphics give the bitmaps real pixels, which the blur and the getPixel checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseCropTest {
    private ChooseCropActivity activity;

    /** A photo wider than the screen: black on the left half, white on the right. */
    @Before
    public void open() {
        Bitmap photo = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(photo).drawRect(300, 0, 600, 300, white);
        ((AppCstVar) RuntimeEnvironment.getApplication()).setSourceBitmap(photo);
        // Runs any AsyncTask's background work inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ChooseCropActivity.class).setup().get();
        // Runs the main-thread work that setup posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePhotoAndRotateTurnsIt() {
        // The default crop of the 2:1 photo is landscape; after rotate it must be portrait.
        Bitmap crop = activity.cropImageView.getCroppedImage();
        assertTrue(crop.getWidth() > crop.getHeight());
        activity.findViewById(R.id.btn_rotate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        crop = activity.cropImageView.getCroppedImage();
        assertTrue(crop.getHeight() > crop.getWidth());
    }

    @Test
    public void cancelClosesWithoutAResult() {
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void cropKeepsTheScaledPhotoAndItsBlurAsTheBackground() {
        activity.findViewById(R.id.btn_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        AppCstVar appState = activity.appState;
        Bitmap front = appState.getFrontBitmap();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The front bitmap fits within the screen width both ways.
        assertTrue(front.getWidth() <= width && front.getHeight() <= width);
        int middle = front.getHeight() / 2;
        // Ten pixels left of the centre lies in the black half; the front bitmap is not blurred.
        assertEquals(Color.BLACK, front.getPixel(front.getWidth() / 2 - 10, middle));

        Bitmap back = appState.getBackgroundBitmap();
        // At the centre the black and white halves meet, so the blur gives a grey: a red channel
        // of 40..215 rather than 0 or 255.
        int edge = Color.red(back.getPixel(front.getWidth() / 2, middle));
        assertTrue(edge > 40 && edge < 215);
        // At x 2 the box window clamps to the left edge and covers only black pixels, so the pixel
        // stays pure black.
        assertEquals(Color.BLACK, back.getPixel(2, middle));

        // The name doesn't end in .png, so saveBitmap writes it as JPEG.
        File saved = new File(Environment.getExternalStorageDirectory(), "com.valrivex.livewallpaper/backimage.JPEG");
        assertEquals(back.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // image_bg holds a Base64 image that decodes to the front bitmap's width.
        byte[] stored = Base64.decode(activity.getSharedPreferences(StartActivity.prefsName, 0).getString("image_bg", ""), Base64.DEFAULT);
        assertEquals(front.getWidth(), BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
    }
}
