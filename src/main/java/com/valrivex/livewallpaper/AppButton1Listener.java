package com.valrivex.livewallpaper;

import android.view.View;

/**
 * Opens the store page of the promoted app whose package name is the string resource appId; the
 * other app buttons differ only in that resource.
 */
class AppButton1Listener implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final int appId;

    AppButton1Listener(StartActivity startActivity) {
        this(startActivity, R.string.app1_package);
    }

    AppButton1Listener(StartActivity startActivity, int appId) {
        activity = startActivity;
        this.appId = appId;
    }

    @Override
    public void onClick(View view) {
        StartActivity.openStorePage(activity, activity.getString(appId));
    }
}
