/*
 * Finishes the crop flow off the main thread. onPreExecute shows a loading dialog, and
 * doInBackground crops the image, shrinks it to the screen when needed, and stores the crop and a
 * blurred copy in the shared app state. It also writes the blurred copy to a file and the crop to
 * preferences as a string. onPostExecute then dismisses the dialog and finishes the activity with
 * RESULT_OK.
 */
package com.valrivex.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

class CropTask extends AsyncTask<Void, Void, Void> {
    final ChooseCropActivity activity;

    CropTask(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = LoadingDialog.create(activity, "", "");
        // The dialog is not cancelable, so the user cannot dismiss it while the background work is
        // still writing to the activity's fields.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        activity.croppedBitmap = activity.cropImageView.getCroppedImage();
        Log.i("width", "" + activity.croppedBitmap.getWidth());
        Log.i("height", "" + activity.croppedBitmap.getHeight());

        // Shrink the cropped image when it is larger than the screen
        if (activity.croppedBitmap.getWidth() >= screenWidth || activity.croppedBitmap.getHeight() >= screenHeight) {
            // Height is passed before width here, and because the test uses >=, a crop exactly as
            // wide as the screen is also rescaled.
            activity.croppedBitmap = activity.scaleBitmap(activity.croppedBitmap, screenHeight, screenWidth);
        }

        // The front bitmap is the unblurred crop. The blur is derived from that same bitmap, and
        // the preference string is built from the crop, not from the blur.
        activity.appState.setFrontBitmap(activity.croppedBitmap);
        Bitmap blurredBitmap = activity.blurBitmap(activity.croppedBitmap, 25);
        activity.saveBitmap(blurredBitmap, "backimage.JPEG");

        activity.appState.setBackgroundBitmap(blurredBitmap);
        activity.prefsEditor.putString("image_bg", ChooseCropActivity.bitmapToString(activity.croppedBitmap));
        activity.prefsEditor.commit();
        Log.i("preference set...", "ok");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Any exception from dismiss is swallowed, so setting the result and finishing still
        // happen.
        try {
            activity.progressDialog.dismiss();
        } catch (Exception ex) {
        }
        Intent returnIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
