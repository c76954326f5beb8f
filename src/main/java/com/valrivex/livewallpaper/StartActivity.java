/*
 * Runs the start screen: buttons that open other apps, set the live wallpaper and open settings,
 * plus a banner ad that follows the activity's lifecycle. It also holds the name of the
 * preferences file shared across the app and the rate-prompt logic. onBackPressed decides whether
 * to show the rate dialog, and that dialog's yes and no listeners write isFirstt and lwppipRate
 * and finish this activity.
 */
package com.valrivex.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
    /**
     * This is the SharedPreferences file name that the settings screen, the speed, color and rate
     * listeners, and onBackPressed open with MODE_PRIVATE.
     */
    public static String prefsName = "com.valrivex.livewallpaper";
    AdView adView;

    Button app1Button, app2Button, app3Button, app4Button;


    /**
     * Opens the store page of the app with this package name; with no app for market: links,
     * nothing opens.
     */
    static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The device counts as online only when an active network exists and reports itself connected;
     * null network info counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public void showRateDialog() {
        final Dialog rateDialog = new Dialog(this, R.style.FullHeightDialog);
        rateDialog.setContentView(R.layout.sharesave);
        rateDialog.setTitle("");
        // Because the dialog is cancelable, back closes it without running either listener, which
        // leaves the stored counters unchanged and the activity open.
        rateDialog.setCancelable(true);
        rateDialog.findViewById(R.id.ok).setOnClickListener(new RateYesListener(this, rateDialog));
        rateDialog.findViewById(R.id.no).setOnClickListener(new RateNoListener(this, rateDialog));

        rateDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Offline, back always just finishes, so the rate prompt never appears without a network.
        if (isOnline()) {
            SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            // After the user has rated, ask again only once more than 40 exits have been counted
            int rateCount = prefs.getInt("lwppipRate", 1);
            boolean hasRated = prefs.getBoolean("isFirstt", false);
            if (hasRated) {
                // For example, after yes stores 1, each back press finding 1 through 40 adds one
                // and finishes; the press that finds 41 shows the dialog instead.
                if (rateCount > 40) {
                    showRateDialog();
                } else {
                    rateCount++;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("lwppipRate", rateCount);
                    editor.commit();
                    finish();
                }
            } else {
                // While isFirstt is unset or false (the no button writes false), every online back
                // press shows the dialog instead of leaving.
                showRateDialog();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitystart);

        app1Button = this.findViewById(R.id.btn_app1);
        app2Button = this.findViewById(R.id.btn_app2);
        app3Button = this.findViewById(R.id.btn_app3);
        app4Button = this.findViewById(R.id.btn_app4);

        app1Button.setOnClickListener(new AppButton1Listener(this));
        app2Button.setOnClickListener(new AppButton2Listener(this));
        app3Button.setOnClickListener(new AppButton3Listener(this));
        app4Button.setOnClickListener(new AppButton4Listener(this));

        this.findViewById(R.id.btn_setlive).setOnClickListener(new SetLiveClickListener(this));

        this.findViewById(R.id.btn_setting).setOnClickListener(new SettingsClickListener(this));

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new StartAdListener(this));
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }
}
