/*
 * Settings item listener that opens the store page named by app3_package.
 */
package com.valrivex.livewallpaper;

class AppPreference3Listener extends AppPreference1Listener {
    AppPreference3Listener(OptionsSettingsActivity optionsSettingsActivity) {
        super(optionsSettingsActivity, R.string.app3_package);
    }
}
