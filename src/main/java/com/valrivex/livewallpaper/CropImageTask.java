/*
 * Decodes the captured photo in the background, stores it on ChoosePhoto and in appState, then
 * opens ChooseCropActivity, or toasts when the photo could not be decoded. A loading dialog that
 * cannot be cancelled covers the wait, from onPreExecute until onPostExecute.
 */
package com.valrivex.livewallpaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

class CropImageTask extends AsyncTask<Void, Void, Void>
{
    final ChoosePhoto photo;

    CropImageTask(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    protected Void doInBackground(Void... params)
    {
        return this.loadPhoto(params);
    }

    protected Void loadPhoto(Void... params)
    {
        // Reads the file at currentPhotoPath, downsampled toward the screen size, and shares the
        // result through appState.
        photo.photoBitmap = BitmapLoader.decodeSampledFile(new File(ChoosePhoto.currentPhotoPath), photo.screenWidth, photo.screenHeight);
        photo.appState.setSourceBitmap(photo.photoBitmap);
        return null;
    }

    protected void onPostExecute(Void result)
    {
        openCropper(result);
    }

    protected void openCropper(Void result)
    {
        super.onPostExecute(result);
        try
        {
            // Any exception from dismissing the dialog is ignored, so the crop screen still opens.
            photo.loadingDialog.dismiss();
        } catch (Exception e)
        {
        }
        if (photo.photoBitmap == null)
        {
            // The photo could not be decoded, so there is nothing to crop.
            Toast.makeText(photo, photo.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(photo, ChooseCropActivity.class);
        // Request code 3 marks the crop result when it returns to ChoosePhoto.
        photo.startActivityForResult(intent, 3);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        photo.loadingDialog = LoadingDialog.create(photo, "", "");
        photo.loadingDialog.setCancelable(false);
        photo.loadingDialog.show();
    }

}
