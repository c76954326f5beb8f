/*
 * Holds one snowflake's position, size, opacity and sway state and advances it by one frame.
 * Speed, wind and the wrap-around bounds are read from its Snowfall.
 */
package com.valrivex.livewallpaper;

class Flake {
    final Snowfall snowfall;
    double posX, posY, angle;
    int width, height;
    int alpha;
    double radians;

    Flake(Snowfall snowfall) {
        this.snowfall = snowfall;
    }


    // Moves the flake one step down and sways it sideways, wrapping around the screen edges
    public void update() {
        snowfall.flakesSpeed = PreferenceUtils.getPreferenceIntDefault(snowfall.context, "Snow_Flakes_speed");
        // radians grows by a fixed per-flake step each frame, so cos(radians) makes the flake sway
        // left and right around the wind drift.
        radians = radians + Math.PI * (angle / 180.0);
        posX = posX - (Math.cos(radians) + snowfall.wind);
        posY = posY + snowfall.flakesSpeed;
        if (posY >= snowfall.height) {
            posY = -5;
        }
        if (posX >= snowfall.width) {
            posX = 1;
        }
        if (posX <= 0) {
            posX = snowfall.width - 1;
        }
    }
}
