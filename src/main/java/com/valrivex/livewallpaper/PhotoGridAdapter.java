/*
 * Supplies the photo picker's grid with one image view per entry in ChoosePhoto.imageResources,
 * reusing item views through an ImageViewHolder stored in each view's tag. getItem and getItemId
 * return placeholders, so a photo is identified only by its position.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class PhotoGridAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    final ChoosePhoto activity;

    PhotoGridAdapter(ChoosePhoto choosePhoto) {
        activity = choosePhoto;
    }

    public int getCount() {
        return activity.imageResources.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // Only a new view is inflated and tagged. A recycled convertView already carries its
        // holder, so only its image is swapped for the resource at this position.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.viewitem, parent, false);
            holder = new ImageViewHolder(activity);
            holder.image = convertView.findViewById(R.id.imgview);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        holder.image.setImageResource(activity.imageResources[position]);
        return convertView;
    }
}
