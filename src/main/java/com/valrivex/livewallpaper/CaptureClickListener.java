/*
 * Starts a camera app to take a new photo for ChoosePhoto and has it write into the file returned
 * by createImageFile.
 */
package com.valrivex.livewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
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
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app handles the capture intent, the click does nothing.
        if (intent.resolveActivity(photo.getPackageManager()) != null)
        {
            File imageFile = null;
            try
            {
                imageFile = photo.createImageFile();
                
            } catch (IOException e)
            {
                Toast.makeText(photo, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (imageFile != null)
            {
                // The camera writes the full image into imageFile; request code 1 marks this result
                // when it comes back to ChoosePhoto.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                photo.startActivityForResult(intent, 1);
            }
        }
    }
}
