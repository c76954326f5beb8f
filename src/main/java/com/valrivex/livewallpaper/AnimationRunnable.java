/*
 * Runs one animation tick: it resizes the snowfall to the current size when snowfall is running,
 * advances the drift and flakesSpeed fade, then redraws. The redraw reposts this runnable.
 */
package com.valrivex.livewallpaper;

class AnimationRunnable implements Runnable
{
    final LiveWallpaperEngine engine;

    AnimationRunnable(LiveWallpaperEngine wallpaperEngine)
    {
        engine = wallpaperEngine;
    }

    public void run()
    {
        if (engine.paper.running && engine.paper.snowfall != null)
        {
            engine.paper.snowfall.resize(engine.paper.frameCount, engine.paper.frameLimit);
        }

        // fade the image in, then out, clamping the alpha between 10 and 255
        engine.paper.drift=engine.paper.drift+1;
       if(engine.paper.drift<255)
       {
           engine.paper.flakesSpeed=engine.paper.flakesSpeed+1;

           if(engine.paper.flakesSpeed>255)
               engine.paper.flakesSpeed=255;
        }
        else if(engine.paper.drift>255){
           engine.paper.flakesSpeed=engine.paper.flakesSpeed-1;
           if(engine.paper.flakesSpeed<10){
               engine.paper.flakesSpeed=10;

               // Resetting drift to 10 restarts the fade-in. From alpha 10 the image climbs by one
               // per tick while drift runs from 11 to 254, holds still for one tick at 255, then
               // falls by one per tick until it would drop below 10.
               engine.paper.drift=10;
           }
        }
            engine.drawFrame();

    }
}
