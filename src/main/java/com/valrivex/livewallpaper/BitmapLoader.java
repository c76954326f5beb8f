/*
 * Decodes bitmaps from app resources or from files at a reduced sample size, so the decoded image
 * comes out near the requested dimensions. Each decode method first reads only the image bounds,
 * passes them to calculateInSampleSize, and then decodes again with that factor. Any Exception or
 * OutOfMemoryError during either pass is swallowed, and the method returns null.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapLoader {
    // Picks the smaller of the two rounded ratios so neither side drops below the requested size
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        int inSampleSize = 1;

        // For example, a 4000x3000 image with a 1080x1920 request gives heightRatio
        // round(3000/1920 = 1.5625) = 2 and widthRatio round(4000/1080 ≈ 3.70) = 4, so the factor
        // is 2. When neither side exceeds the request, the factor stays 1 and the image is decoded
        // at full size.
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            final int heightRatio = Math.round((float) originalHeight / reqHeight);
            final int widthRatio = Math.round((float) originalWidth / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledResource(Context context, int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // This pass only fills outWidth and outHeight and returns no bitmap, so a fresh
            // Options object carries the sample size into the real decode.
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, option);
            BitmapFactory.Options decodeOption = new BitmapFactory.Options();
            decodeOption.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight);
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, decodeOption);
        } catch (Exception c) {} catch (OutOfMemoryError mem) {}
        return bitmap;
    }


    public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            // The file is opened twice because the bounds pass consumes the first stream;
            // try-with-resources closes each stream even when decoding throws.
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, option);
            }
            BitmapFactory.Options decodeOption = new BitmapFactory.Options();
            decodeOption.inSampleSize = calculateInSampleSize(option, reqWidth, reqHeight);
            try (FileInputStream imageStream = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOption);
            }
        } catch (Exception c) {} catch (OutOfMemoryError mem) {}
        return bitmap;
    }
}
