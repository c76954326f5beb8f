/*
 * Saves appState's image bitmap as image.png off the UI thread, showing a toast before the work
 * starts and closing ChoosePhoto once it is done.
 */
package com.valrivex.livewallpaper;

import android.os.AsyncTask;
import android.widget.Toast;

class SaveImageTask extends AsyncTask<Void, Void, Void>
{
    final ChoosePhoto photo;

    SaveImageTask(ChoosePhoto choosePhoto)
    {
        photo = choosePhoto;
    }

    protected Void doInBackground(Void... params)
    {
        return this.saveImage(params);
    }

    protected Void saveImage(Void... params)
    {
       
        try {
            // Waits one second before writing; an interrupt only cuts the wait short.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        // Uses the same file name that LiveWallpaperEngine.loadImageBitmap reads.
        photo.saveBitmap(photo.appState.getImageBitmap(), "image.png");
 
        return null;
    }

    protected void onPostExecute(Void result)
    {
        onSaveFinished(result);
    }

    protected void onSaveFinished(Void result)
    {
        super.onPostExecute(result);
        // Runs on the UI thread after saving returns, so the activity closes only once the write
        // has finished.
        photo.finish();
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
      
          try {
              Toast.makeText(photo, "Please wait Saving...", Toast.LENGTH_SHORT).show();

           } catch (Exception e) {
               e.printStackTrace();
           }
    }

}
