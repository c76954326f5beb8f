/*
 * Drives the settings screen under Robolectric as a user would: each test builds a fresh
 * OptionsSettingsActivity, taps rows by preference key through clickRow, then checks the saved
 * preferences, the dialog that opened or the intent that was started. Values are read back from
 * the file StartActivity names, so whatever a dialog saves can be asserted directly.
 * InterstitialAd posts its load and close callbacks to the main looper, so some tests idle that
 * looper before asserting.
 */
package com.valrivex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private OptionsSettingsActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the name must match the file the screen writes, or every read
        // falls back to its default.
        return activity.getSharedPreferences(StartActivity.prefsName, 0);
    }

    /** Taps the row of the preference with this key, as the user does. */
    private Intent clickRow(String key) {
        // Rows are clicked by adapter position, so the loop looks for the position holding this
        // very Preference object; an unknown key clicks nothing.
        ListView list = activity.getListView();
        ListAdapter rows = list.getAdapter();
        Preference preference = activity.findPreference(key);
        for (int position = 0; position < rows.getCount(); position++) {
            if (rows.getItem(position) == preference) {
                list.performItemClick(null, position, 0);
            }
        }
        // Pops the next started intent, so each call sees only what this tap launched, and null
        // when nothing started, which the no-store test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithEveryRowAndBothAds() {
        String[] keys = {"choosephoto", "flakes_enable", "flakesspeed", "flakescolor", "rate", "share",
                "app01", "app02", "app03", "morefree"};
        for (String key : keys) {
            assertNotNull(key, activity.findPreference(key));
        }
        // An equal count means the list holds these ten rows and nothing else, headers included.
        assertEquals(keys.length, activity.getListView().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // InterstitialAd becomes loaded only inside a task posted to the main looper, so this
        // shows that task has already run by the end of setup().
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void speedDialogSavesTheBarAndCancelDiscardsIt() {
        clickRow("flakesspeed");
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.volume_bar);
        assertEquals(4, bar.getProgress());
        bar.setProgress(9);
        dialog.findViewById(R.id.btnDialogSave).performClick();
        assertEquals(9, prefs().getInt("Snow_Flakes_speed", 0));

        // Reopening must show 9, so the dialog takes its starting value from the saved speed.
        clickRow("flakesspeed");
        dialog = ShadowDialog.getLatestDialog();
        bar = dialog.findViewById(R.id.volume_bar);
        assertEquals(9, bar.getProgress());
        bar.setProgress(15);
        // Cancel must close the dialog without writing the bar's 15.
        dialog.findViewById(R.id.btnDialogCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(9, prefs().getInt("Snow_Flakes_speed", 0));
    }

    @Test
    public void colourPickerOkStoresTheColour() {
        clickRow("flakescolor");
        // OK without moving the picker stores its starting colour, expected as opaque white; the
        // idle lets any work the click posted run before the read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFFFFFF, prefs().getInt("flakes_color", 0));
    }

    @Test
    public void flakesCheckBoxSwitchesTheRunningWallpapersSnow() {
        // A live service and engine exist before the tap; the flakesEnabled asserts show the
        // switch must reach that running service, not only the stored preference.
        MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
        wallpaper.onCreateEngine();
        clickRow("flakes_enable");
        // The default of true means a missing key fails too.
        assertFalse(prefs().getBoolean("flakes_enable", true));
        assertFalse(wallpaper.flakesEnabled);
        clickRow("flakes_enable");
        assertTrue(wallpaper.flakesEnabled);
    }

    @Test
    public void rateAndAppRowsOpenTheirStorePages() {
        assertEquals("market://details?id=com.valrivex.livewallpaper", clickRow("rate").getDataString());
        String[] rows = {"app01", "app02", "app03"};
        int[] apps = {R.string.app1_package, R.string.app2_package, R.string.app3_package};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = clickRow(rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + activity.getString(apps[i]), intent.getDataString());
        }
    }

    @Test
    public void withNoStoreTheRateAndAppRowsDoNotCrash() {
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // nothing resolves; a null result with no exception means each row catches that failure.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String key : new String[] {"rate", "app01", "app02", "app03"}) {
            assertNull(clickRow(key));
        }
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        Intent chooser = clickRow("share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.valrivex.livewallpaper"));
    }

    @Test
    public void moreFreeShowsTheLoadedInterstitialWhichReloadsWhenClosed() {
        // show() clears the loaded flag at once and posts onAdClosed; idling runs that callback,
        // and the reload it posts is run by the same idle, so the ad is loaded again.
        clickRow("morefree");
        assertFalse(activity.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void choosePhotoOpensThePhotoScreen() {
        assertEquals(ChoosePhoto.class.getName(), clickRow("choosephoto").getComponent().getClassName());
    }
}
