/*
 * Starts a camera app to take a new photo for ChoosePhoto and has it write into the file returned
 * by createImageFile.
 */
package com.valrivex.livewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class CaptureClickListener implements View.OnClickListener
{
    final ChoosePhoto photo;

    CaptureClickListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void onClick(View view)
    {
        // Clears the previous path, which CropImageTask later decodes, before a new capture
        // begins.
        ChoosePhoto.currentPhotoPath = "";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no installed app handles the capture intent, the click does nothing.
        if (intent.resolveActivity(photo.getPackageManager()) != null)
        {
            File imageFile = null;
            try
            {
                imageFile = photo.createImageFile();
                
            } catch (IOException e)
            {
                Toast.makeText(photo, "" + e.getMessage(), 0).show();
            }
            if (imageFile != null)
            {
                // "output" is the EXTRA_OUTPUT key, so the camera writes the full image into
                // imageFile; request code 1 marks this result when it comes back to ChoosePhoto.
                intent.putExtra("output", Uri.fromFile(imageFile));
                photo.startActivityForResult(intent, 1);
            }
        }
    }
}
