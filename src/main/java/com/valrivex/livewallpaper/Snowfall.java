/*
 * Keeps the list of flakes for the live wallpaper, sized to the drawing surface, and draws them as
 * filled ovals. resize stores the surface size, creates the flakes on its first call and then
 * advances every flake one step through Flake.update, which reads width, height, flakesSpeed and
 * wind back from this object. draw reads the flake color from preferences on each call and paints
 * every flake with that color and its own alpha.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Snowfall {
    private int spawnIndex = 0;
    private List<Flake> flakes = new ArrayList<>();

    int height = 800;

    int width = 1100;
    private int minSize, maxSize;
    private int flakeCount = 200;

    int flakesSpeed = 4;
    int wind = 0;

    Context context;

    public Snowfall(int minSize, int maxSize, Context context) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.context = context;
    }

    private void createFlakes() {
        if (flakes == null) {
            flakes = new ArrayList<>();
        }
        flakes.clear();
        spawnIndex = 0;
        // spawnIndex is both the loop counter and the marker that resize checks; it ends at
        // flakeCount, so later resizes skip creation.
        while (spawnIndex < flakeCount) {
            Random rand = new Random();

            Flake flake = new Flake(this);
            flake.posX = rand.nextInt(width);
            flake.posY = rand.nextInt(height);

            // The angle falls between -π (inclusive) and 0 (exclusive).
            flake.angle = -Math.PI + Math.PI * Math.random();
            // Alpha runs from 90 to 109 out of 255, so every flake is partly transparent.
            flake.alpha = rand.nextInt(20) + 90;
            // Sizes run from minSize to maxSize - 1; for example, min 4 and max 10 give 4 to 9.
            // Width and height are picked separately, so most flakes are ellipses rather than
            // circles.
            flake.width = minSize + rand.nextInt(maxSize - minSize);
            flake.height = minSize + rand.nextInt(maxSize - minSize);

            flakes.add(flake);
            spawnIndex = spawnIndex + 1;
        }
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (spawnIndex == 0) {
            createFlakes();
        }
        if (flakes != null) {
            Iterator<Flake> iter = flakes.iterator();
            while (iter.hasNext()) {
                Flake flake = iter.next();
                flake.update();
            }
        }
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(PreferenceUtils.getPreferenceInt(context, "flakes_color"));


        if (flakes != null) {
            Iterator<Flake> iter = flakes.iterator();

            while (iter.hasNext()) {
                Flake flake = iter.next();

                // setAlpha replaces the alpha of the preference color, so only its RGB part
                // affects the result.
                paint.setAlpha(flake.alpha);

                int halfHeight = flake.height / 2;
                int halfWidth = flake.width / 2;

                // The oval is centred on the flake's position. Integer halves shrink odd sizes: a
                // width of 7 gives a half of 3 and an oval 6 pixels wide.
                RectF rectf = new RectF((int) flake.posX - halfWidth, (int) flake.posY - halfHeight, (int) flake.posX + halfWidth, (int) flake.posY + halfHeight);

                canvas.drawOval(rectf, paint);
            }
        }
    }
}
