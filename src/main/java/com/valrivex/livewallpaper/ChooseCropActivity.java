package com.valrivex.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

/**
 * Crop screen: shows the photo CropImageTask decoded; Crop keeps the chosen part as the front
 * bitmap and a blurred copy as the wallpaper's background.
 */
public class ChooseCropActivity extends Activity {
    AdView adView;
    CropImageView cropImageView;
    LoadingDialog progressDialog;
    Bitmap croppedBitmap;
    AppCstVar appState;
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.choosecrop);
        appState = (AppCstVar) getApplicationContext();
        prefsEditor = getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(appState.getSourceBitmap());

        findViewById(R.id.btn_rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.btn_crop).setOnClickListener(new CropStartListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new CropCancelListener(this));

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new CropAdListener(this));
    }

    /**
     * The bitmap scaled to fit within height by width, keeping its aspect ratio.
     */
    Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    /**
     * A blurred copy: each pixel becomes the mean of the pixels within radius of it, taken as a
     * box along the rows and then along the columns.
     */
    Bitmap blurBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        boxBlur(pixels, rows, width, height, 1, width, radius);
        boxBlur(rows, pixels, height, width, width, 1, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs lines of length pixels, step apart within a line and lineStep apart from each other,
     * keeping a running sum of each channel over the window.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long[] sum = new long[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[start + Math.min(Math.max(i, 0), length - 1) * step], 1);
            }
            int window = 2 * radius + 1;
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (sum[0] / window) << 24 | (int) (sum[1] / window) << 16
                        | (int) (sum[2] / window) << 8 | (int) (sum[3] / window);
                add(sum, in[start + Math.min(i + radius + 1, length - 1) * step], 1);
                add(sum, in[start + Math.max(i - radius, 0) * step], -1);
            }
        }
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    void saveBitmap(Bitmap bitmap, String name) {
        ChoosePhoto.saveBitmap(this, bitmap, name);
    }

    /**
     * The bitmap as PNG, Base64-encoded.
     */
    static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
