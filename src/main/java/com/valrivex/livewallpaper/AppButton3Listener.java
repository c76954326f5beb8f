/*
 * Start-screen button listener opening the store page named by app3_package.
 */
package com.valrivex.livewallpaper;

class AppButton3Listener extends AppButton1Listener {
    AppButton3Listener(StartActivity startActivity) {
        super(startActivity, R.string.app3_package);
    }
}
