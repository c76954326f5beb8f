/*
 * A panel-themed dialog built from R.layout.custome_dialog and centred on screen, whose loading
 * image starts animating once its window gains focus.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;

public class LoadingDialog extends Dialog
{

    public LoadingDialog(Context context, int theme)
    {
        super(context, theme);
    }

    public static LoadingDialog create(Context context, String title, String message)
    {
        LoadingDialog dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        dialog.setContentView(R.layout.custome_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * An AnimationDrawable only runs once its window is attached, so starting it here rather than
     * in create lets it play. The background of loadingImageView must be an AnimationDrawable, or
     * the cast fails.
     */
    public void onWindowFocusChanged(boolean hasFocus)
    {
        ((AnimationDrawable) findViewById(R.id.loadingImageView).getBackground()).start();
    }
}
