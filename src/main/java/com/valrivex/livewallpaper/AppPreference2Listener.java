/*
 * Settings item listener that opens the store page named by app2_package.
 */
package com.valrivex.livewallpaper;

class AppPreference2Listener extends AppPreference1Listener {
    AppPreference2Listener(OptionsSettingsActivity optionsSettingsActivity) {
        super(optionsSettingsActivity, R.string.app2_package);
    }
}
