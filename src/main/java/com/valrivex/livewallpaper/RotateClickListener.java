/*
 * Turns the crop view's image by 90 degrees on each click of the rotate button, so four clicks
 * return it to its starting orientation.
 */
package com.valrivex.livewallpaper;

import android.view.View;

class RotateClickListener implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    RotateClickListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    @Override
    public void onClick(View view) {
        activity.cropImageView.rotateImage(90);
    }
}
