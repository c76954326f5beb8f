/*
 * Shows the wallpaper settings screen from a preference resource backed by the app's named
 * preferences file, with a banner ad and an interstitial ad. onCreate clears the app state's
 * change flags, loads both ads and attaches one click listener per preference, and those listeners
 * reach back into this activity for its fields. The speed dialog's listeners share flakesSpeed,
 * and InterstitialClickListener uses interstitialAd. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package com.valrivex.livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class OptionsSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static Integer defaultSpeed = 0;

    protected boolean active = true;

    int selectedOption = 0;
    int flakesSpeed;

    public static int clickCount = 0;
    private AdView adView;
    private AppCstVar appState;
    InterstitialAd interstitialAd;

    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before addPreferencesFromResource so the preference widgets read and write
        // StartActivity.prefsName, the same file the listeners edit directly.
        getPreferenceManager().setSharedPreferencesName(StartActivity.prefsName);
        addPreferencesFromResource(R.xml.preference);

        // This replaces PreferenceActivity's default list layout, which needs the custom layout to
        // contain a ListView with the id android:id/list.
        setContentView(R.layout.settings);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        appState = ((AppCstVar) getApplicationContext());
        // All three flags are cleared every time this screen is created.
        appState.setBackChanged(false);
        appState.setFrontChanged(false);
        appState.setSettingsChanged(false);

        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The ad unit id must be set before the first load request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.interstitial_ad_unit_id));

        loadInterstitialAd();

        interstitialAd.setAdListener(new SettingsAdListener(this));

        Preference pickPref = findPreference("choosephoto");
        pickPref.setOnPreferenceClickListener(new OpenChooserClickListener(this));

        Preference ratePref = findPreference("rate");
        ratePref.setOnPreferenceClickListener(new RateClickListener(this));

        Preference sharePref = findPreference("share");
        sharePref.setOnPreferenceClickListener(new ShareClickListener(this));

        // The field is seeded here and reloaded each time the speed dialog opens.
        flakesSpeed = PreferenceUtils.getPreferenceIntDefault(this, "Snow_Flakes_speed");

        Preference flakesSpeedPref = findPreference("flakesspeed");
        flakesSpeedPref.setOnPreferenceClickListener(new FlakesSpeedClickListener(this));

        Preference flakesColor = findPreference("flakescolor");
        flakesColor.setOnPreferenceClickListener(new FlakesColorClickListener(this));

        Preference app01 = findPreference("app01");
        app01.setOnPreferenceClickListener(new AppPreference1Listener(this));

        Preference app02 = findPreference("app02");
        app02.setOnPreferenceClickListener(new AppPreference2Listener(this));

        Preference app03 = findPreference("app03");
        app03.setOnPreferenceClickListener(new AppPreference3Listener(this));


        Preference morefree = findPreference("morefree");
        morefree.setOnPreferenceClickListener(new InterstitialClickListener(this));
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
    }

    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {

    }
}
