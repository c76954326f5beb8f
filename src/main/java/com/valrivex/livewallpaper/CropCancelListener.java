/*
 * Closes the crop screen on cancel; unlike CropTask, it sets no result before finishing.
 */
package com.valrivex.livewallpaper;

import android.view.View;

class CropCancelListener implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    CropCancelListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
