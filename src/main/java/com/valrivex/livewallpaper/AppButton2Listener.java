/*
 * Start-screen button listener opening the store page named by app2_package.
 */
package com.valrivex.livewallpaper;

class AppButton2Listener extends AppButton1Listener {
    AppButton2Listener(StartActivity startActivity) {
        super(startActivity, R.string.app2_package);
    }
}
