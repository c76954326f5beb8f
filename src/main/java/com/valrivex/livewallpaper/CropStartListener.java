/*
 * Starts a CropTask on the thread pool executor rather than AsyncTask's default serial executor,
 * so the task does not wait behind other AsyncTasks.
 */
package com.valrivex.livewallpaper;

import android.os.AsyncTask;
import android.view.View;

class CropStartListener implements android.view.View.OnClickListener {
    final ChooseCropActivity activity;

    CropStartListener(ChooseCropActivity chooseCropActivity) {
        activity = chooseCropActivity;
    }

    @Override
    public void onClick(View view) {
        new CropTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
