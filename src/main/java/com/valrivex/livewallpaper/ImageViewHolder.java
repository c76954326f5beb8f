/*
 * Pairs one ImageView field with the ChoosePhoto it was created for; nothing here assigns the
 * view.
 */
package com.valrivex.livewallpaper;

import android.widget.ImageView;

class ImageViewHolder
{
    ImageView image;
    final ChoosePhoto photo;

    ImageViewHolder(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }
}
