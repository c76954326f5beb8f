/*
 * Start-screen button listener opening the store page named by app4_package.
 */
package com.valrivex.livewallpaper;

class AppButton4Listener extends AppButton1Listener {
    AppButton4Listener(StartActivity startActivity) {
        super(startActivity, R.string.app4_package);
    }
}
