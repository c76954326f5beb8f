/*
 * Runs one animation tick: it resizes the snowfall to the current size when snowfall is running,
 * advances the fadeStep and imageAlpha fade, then redraws. The redraw reposts this runnable.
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
        if (engine.paper.flakesEnabled && engine.paper.snowfall != null)
        {
            engine.paper.snowfall.resize(engine.paper.surfaceWidth, engine.paper.surfaceHeight);
        }

        // fade the image in, then out, clamping the alpha between 10 and 255
        engine.paper.fadeStep=engine.paper.fadeStep+1;
       if(engine.paper.fadeStep<255)
       {
           engine.paper.imageAlpha=engine.paper.imageAlpha+1;

           if(engine.paper.imageAlpha>255)
               engine.paper.imageAlpha=255;
        }
        else if(engine.paper.fadeStep>255){
           engine.paper.imageAlpha=engine.paper.imageAlpha-1;
           if(engine.paper.imageAlpha<10){
               engine.paper.imageAlpha=10;

               // Resetting fadeStep to 10 restarts the fade-in. From alpha 10 the image climbs by
               // one per tick while fadeStep runs from 11 to 254, holds still for one tick at 255,
               // then falls by one per tick until it would drop below 10.
               engine.paper.fadeStep=10;
           }
        }
            engine.drawFrame();

    }
}
