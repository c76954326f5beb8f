/*
 * Applies the tapped frame to ChoosePhoto's frameView, then hides the frame list again.
 */
package com.valrivex.livewallpaper;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    final GalleryToggleListener parent;

    GalleryItemClickListener(GalleryToggleListener toggleListener)
    {
        parent = toggleListener;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        parent.photo.selectedFrame = position;
        // The position indexes frameResIds and overlayResIds in parallel, so both arrays need an
        // entry for every list item.
        parent.photo.applyFrame(parent.photo.frameView, parent.photo.frameResIds[parent.photo.selectedFrame], parent.photo.overlayResIds[parent.photo.selectedFrame]);
        parent.photo.frameListView.setVisibility(View.INVISIBLE);
    }
}
