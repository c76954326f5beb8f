/*
 * Sends the user to the system screen for setting this app's MyWallpaper as the live wallpaper. If
 * starting that screen throws, it opens the general live wallpaper chooser instead and shows a
 * long toast with the choose_app_name string.
 */
package com.valrivex.livewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SetLiveClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    SetLiveClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The extra names this app's wallpaper component, so the system screen opens directly
            // on it.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, MyWallpaper.class));
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            activity.startActivity(intent);
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.choose_app_name), Toast.LENGTH_LONG).show();
        }
    }
}
