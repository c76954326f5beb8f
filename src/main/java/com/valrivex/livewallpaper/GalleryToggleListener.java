/*
 * Toggles ChoosePhoto's frame list on each click, but only once a photo has been loaded.
 */
package com.valrivex.livewallpaper;

import android.view.View;
import android.widget.Toast;

class GalleryToggleListener implements View.OnClickListener
{
    final ChoosePhoto photo;

    GalleryToggleListener(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    public void onClick(View view)
    {
        // With no photoBitmap yet, only a short toast appears and the list keeps its current
        // state.
        if (photo.photoBitmap == null)
        {
            Toast.makeText(photo, photo.getString(R.string.text_photofirst), Toast.LENGTH_SHORT).show();
        
        } else
        {
            // Each click flips the list between shown and hidden.
            if (photo.frameListView.getVisibility() == View.VISIBLE)
            {
                photo.frameListView.setVisibility(View.INVISIBLE);
            } else
            {
                photo.frameListView.setVisibility(View.VISIBLE);
            }
          photo.frameListView.setOnItemClickListener(new GalleryItemClickListener(this));
        }
    }
}
