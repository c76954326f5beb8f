/*
 * Robolectric tests of the photo screen with native graphics and inline AsyncTasks, on a 120x120
 * blue photo. The capture test registers a fake camera and a media-scanner provider. It then
 * writes the photo where the capture intent points and checks that the result decodes it and opens
 * the crop screen. The other tests cover the frames button and list, the interstitial-then-save
 * path, save and frames without a photo, and back.
 */
package com.valrivex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosePhotoTest {
    private ChoosePhoto activity;
    /**
     * Erased to blue in open.
     */
    private final Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);

    @Before
    public void open() {
        // Makes CropImageTask decode inside onActivityResult.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        photo.eraseColor(Color.BLUE);
    }

    private static void idle() {
        // Advances the main looper's clock by one second, running the posted and delayed tasks due
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The state a taken and cropped photo leaves, framed as the crop screen's result does. */
    private void cropped() {
        // Delivers request code 3 as successful, so onActivityResult frames the blue square with
        // selectedFrame, at first 0.
        activity.photoBitmap = photo;
        activity.appState.setFrontBitmap(photo);
        activity.onActivityResult(3, Activity.RESULT_OK, null);
    }

    /**
     * The device's media scanner, which the capture intent asks to register its output file; it
     * answers with the file's own Uri.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Treats arg as a file path.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void takePhotoOpensTheCameraAndItsPhotoTheCropScreen() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Gives ACTION_IMAGE_CAPTURE an activity to resolve to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registered under MediaStore.AUTHORITY to answer the capture intent's file registration.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);

        activity.findViewById(R.id.btn_takephoto).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT is the file createImageFile made.
        assertEquals(ChoosePhoto.currentPhotoPath, output.getPath());

        // Writes the photo where the camera would.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals(ChooseCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(120, activity.photoBitmap.getWidth());
        // The decoded photo is shared through the application state for the crop screen.
        assertSame(activity.photoBitmap, activity.appState.getSourceBitmap());
    }

    @Test
    public void takePhotoWithoutACameraDoesNothing() {
        activity.findViewById(R.id.btn_takephoto).performClick();
        // With no camera to resolve, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void framesNeedAPhotoThenToggleAndApplyTheTappedFrame() {
        View frames = activity.findViewById(R.id.btn_frames);
        frames.performClick();
        // Before any photo, frames shows a toast and leaves the list hidden.
        assertEquals(activity.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.frameListView.getVisibility());

        // The crop comes back framed by the first frame: red border, the photo inside a circle.
        cropped();
        int border = activity.pickedPhoto.getPixel(5, 5);
        assertTrue(Color.red(border) > 200 && Color.green(border) < 100);
        // SRC_IN keeps the photo only where the overlay is opaque, so (30,30), outside the first
        // overlay's circle, is fully transparent.
        assertEquals(0, Color.alpha(activity.pickedPhoto.getPixel(30, 30)));
        assertEquals(Color.BLUE, activity.pickedPhoto.getPixel(60, 60));

        frames.performClick();
        assertEquals(View.VISIBLE, activity.frameListView.getVisibility());
        frames.performClick();
        assertEquals(View.INVISIBLE, activity.frameListView.getVisibility());
        // The third click leaves the list shown for the tap below.
        frames.performClick();

        // Taps the second frame: green border, the photo filling the square.
        View second = activity.frameListView.getChildAt(1);
        float x = (second.getLeft() + second.getRight()) / 2f;
        float y = (second.getTop() + second.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and up 50 ms apart at the same point make a tap; idle lets any delayed tap
        // handling run.
        activity.frameListView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.frameListView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals(1, activity.selectedFrame);
        assertEquals(View.INVISIBLE, activity.frameListView.getVisibility());
        border = activity.pickedPhoto.getPixel(5, 5);
        assertTrue(Color.green(border) > 100 && Color.blue(border) < 100);
        // The second overlay covers the square, so the photo shows at (30,30) too.
        assertEquals(Color.BLUE, activity.pickedPhoto.getPixel(30, 30));
        assertSame(activity.pickedPhoto, ((BitmapDrawable) activity.frameView.getDrawable()).getBitmap());
        assertSame(activity.pickedPhoto, activity.appState.getImageBitmap());
    }

    @Test
    public void saveShowsTheInterstitialThenWritesTheFramedPhotoAndCloses() {
        cropped();
        // The interstitial must have loaded for save to show it.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.btn_save).performClick();
        // Save doesn't finish at once; after idling, the framed photo is in image.png and the
        // screen closes.
        assertFalse(activity.isFinishing());
        idle();
        File saved = new File(Environment.getExternalStorageDirectory(), "com.valrivex.livewallpaper/image.png");
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(written);
        // PNG is lossless, so the written pixel matches the framed one exactly.
        assertEquals(activity.pickedPhoto.getPixel(60, 60), written.getPixel(60, 60));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutAPhotoAsksForOne() {
        // With no framed photo, save only asks for one.
        activity.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Please pick any photo...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
