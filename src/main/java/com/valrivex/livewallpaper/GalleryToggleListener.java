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
        // With no photoBitmap yet, only a short toast (duration 0) appears and the list keeps its
        // current state.
        if (photo.photoBitmap == null)
        {
            Toast.makeText(photo, "" + photo.getString(R.string.text_photofirst), 0).show();
        
        } else
        {
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so each click flips the list between
            // shown and hidden.
            if (photo.frameListView.getVisibility() == 0)
            {
                photo.frameListView.setVisibility(4);
            } else
            {
                photo.frameListView.setVisibility(0);
            }
          photo.frameListView.setOnItemClickListener(new GalleryItemClickListener(this));
        }
    }
}
