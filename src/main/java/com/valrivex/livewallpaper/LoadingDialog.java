/*
 * A panel-themed dialog built from R.layout.custome_dialog and centred on screen, whose loading
 * image starts animating once its window gains focus.
 */
package com.valrivex.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog
{

    public LoadingDialog(Context context, int i)
    {
        super(context, i);
    }

    public static LoadingDialog create(Context context, String s, String s1)
    {
        LoadingDialog loadingdialog;
        if (s == null || s.length() == 0)
        {
            loadingdialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        } else
        {
            loadingdialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        }
        loadingdialog.setContentView(R.layout.custome_dialog);
        loadingdialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return loadingdialog;
    }

    /**
     * An AnimationDrawable only runs once its window is attached, so starting it here rather than
     * in create lets it play. The background of loadingImageView must be an AnimationDrawable, or
     * the cast fails.
     */
    public void onWindowFocusChanged(boolean flag)
    {
        ((AnimationDrawable)((ImageView)findViewById(R.id.loadingImageView)).getBackground()).start();
    }
}
