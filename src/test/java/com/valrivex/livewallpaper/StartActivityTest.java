/*
 * Checks the launcher screen under Robolectric: its buttons and banner, the set-live flow and its
 * chooser fallback, the store links, and the rating prompt on back press. The prompt's state lives
 * in shared preferences under isFirstt and lwppipRate, so it carries across activity instances
 * built within one test, which the exit-count test depends on. Seeding those keys lets a test
 * start from any point in that cycle.
 */
package com.valrivex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Pops the intent this click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(StartActivity.prefsName, 0);
    }

    @Test
    public void opensWithItsButtonsAndTheLoadedBanner() {
        for (int id : new int[] {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4, R.id.btn_setlive, R.id.btn_setting}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void setLiveOpensTheLiveWallpaperScreenForMyWallpaper() {
        Intent intent = click(R.id.btn_setlive);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The intent must name MyWallpaper's component so the system opens this wallpaper
        // directly.
        assertEquals(new ComponentName(activity, MyWallpaper.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void setLiveFallsBackToTheChooserWithAToast() {
        // Only the chooser action gets a resolving activity; with checking on, the direct
        // change-live-wallpaper intent throws ActivityNotFoundException, so the screen must fall
        // back to the chooser and show the choose_app_name toast.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(R.id.btn_setlive).getAction());
        assertEquals(activity.getString(R.string.choose_app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensTheSettingsScreen() {
        assertEquals(OptionsSettingsActivity.class.getName(), click(R.id.btn_setting).getComponent().getClassName());
    }

    @Test
    public void eachAppButtonOpensItsOwnStorePage() {
        int[] buttons = {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4};
        // Parallel arrays: button i must open the package named by string i.
        int[] apps = {R.string.app1_package, R.string.app2_package, R.string.app3_package, R.string.app4_package};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + activity.getString(apps[i]), intent.getDataString());
        }
    }

    @Test
    public void backPressAsksForARatingUntilRatedThenEvery41stExit() {
        // With fresh preferences and a network, the first exit prompts for a rating instead of
        // closing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // OK opens this app's own store page, records isFirstt as true and finishes.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=com.valrivex.livewallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("isFirstt", false));
        assertTrue(activity.isFinishing());

        // After rating, exits 1 to 40 each finish at once with no prompt; the 41st asks again and
        // keeps the activity open until answered.
        for (int exit = 1; exit <= 40; exit++) {
            StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Clears the dialog left by an earlier press so the null check covers only this exit.
            ShadowDialog.reset();
            next.onBackPressed();
            assertNull(ShadowDialog.getLatestDialog());
            assertTrue(next.isFinishing());
        }
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNoStoreTheAppButtonsAndRateDoNotCrashAndRateStillCloses() {
        // Nothing resolves market links here, so each app button must swallow
        // ActivityNotFoundException and start nothing, and rating must still save isFirstt and
        // finish.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int id : new int[] {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4}) {
            assertNull(click(id));
        }
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(prefs().getBoolean("isFirstt", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineResetsTheCountAndAsksAgain() {
        // commit writes synchronously, so the values are in place before the press; isFirstt true
        // with lwppipRate 41 matches the state at the 41st exit after rating.
        prefs().edit().putBoolean("isFirstt", true).putInt("lwppipRate", 41).commit();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // Declining restarts the count at 1 and clears isFirstt.
        assertEquals(1, prefs().getInt("lwppipRate", 0));
        assertFalse(prefs().getBoolean("isFirstt", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineBackPressJustCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; even with fresh preferences the back press must
        // finish without a prompt.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
