package com.valrivex.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Photo screen: takes a photo, has it cropped by ChooseCropActivity, frames it and saves the
 * framed photo as the wallpaper's image.
 */
public class ChoosePhoto extends Activity {
    /** Where the camera writes the photo that CropImageTask decodes. */
    static String currentPhotoPath = "";

    AdView adView;
    InterstitialAd interstitialAd;
    AppCstVar appState;
    int screenWidth, screenHeight;
    /** The decoded photo, null until the camera has returned one. */
    Bitmap photoBitmap;
    /** The framed photo that Save writes, null until a crop is framed. */
    Bitmap pickedPhoto;
    LoadingDialog loadingDialog;
    int selectedFrame = 0;
    ImageView frameView;
    HorizontialListView frameListView;
    /** Per frame, the border drawn over the photo and the shape the photo shows through. */
    Integer[] frameResIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
    Integer[] overlayResIds = {R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3};
    /** The frame list's thumbnails: the frames themselves. */
    Integer[] imageResources = frameResIds;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.choosephoto);
        appState = (AppCstVar) getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        frameView = findViewById(R.id.frameView);
        frameListView = findViewById(R.id.frameListView);
        frameListView.setAdapter(new PhotoGridAdapter(this));

        findViewById(R.id.btn_takephoto).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.btn_frames).setOnClickListener(new GalleryToggleListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new ConfirmPhotoClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdLoadedListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new ChooseAdListener(this));
        requestNewInterstitial();
    }

    void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A new, uniquely named file in the external pictures folder for the camera to write into.
     */
    File createImageFile() throws IOException {
        File image = File.createTempFile("photo_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            new CropImageTask(this).execute();
        } else if (requestCode == 3) {
            applyFrame(frameView, frameResIds[selectedFrame], overlayResIds[selectedFrame]);
        }
    }

    /**
     * Frames the crop: it shows through the overlay's shape and the frame is drawn over it. The
     * result is what Save writes and the running wallpaper draws.
     */
    void applyFrame(ImageView view, int frameRes, int overlayRes) {
        Bitmap front = appState.getFrontBitmap();
        Bitmap framed = Bitmap.createBitmap(front.getWidth(), front.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Rect bounds = new Rect(0, 0, front.getWidth(), front.getHeight());
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), overlayRes), null, bounds, null);
        Paint photoPaint = new Paint();
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(front, 0, 0, photoPaint);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), frameRes), null, bounds, null);

        pickedPhoto = framed;
        appState.setImageBitmap(framed);
        view.setImageBitmap(framed);
    }

    void saveBitmap(Bitmap bitmap, String name) {
        saveBitmap(this, bitmap, name);
    }

    /**
     * Writes the bitmap into the folder named after the package on external storage, where
     * LiveWallpaperEngine reads it: PNG for a .png name, else JPEG.
     */
    static void saveBitmap(Context context, Bitmap bitmap, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        folder.mkdirs();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
