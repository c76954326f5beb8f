/*
 * Routes gestures from a GestureDetector to HorizontialListView. Down and fling events go straight
 * to the view, and scrolls shift its nextX offset. Single taps are hit-tested against its children
 * to fire the item listeners.
 */
package com.valrivex.livewallpaper;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final HorizontialListView listView;

    HorizontalGestureListener(HorizontialListView view)
    {
        listView = view;
    }

    public boolean onDown(MotionEvent event)
    {
        return listView.onDown(event);
    }

    public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY)
    {
        return listView.onFling(firstEvent, secondEvent, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY)
    {
        
            synchronized (listView) {
                // distanceX is the previous x minus the current x, so dragging 20 px to the left
                // adds 20. The float is truncated, so 2.7 adds only 2.
                listView.nextX = listView.nextX + ((int) distanceX);
            }
        // Asks for a new layout pass after the offset changes.
        listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        Rect rect = new Rect();
        int index = 0;
    while(index < listView.getChildCount()){
        View child = listView.getChildAt(index);
        int left = child.getLeft();
        int right = child.getRight();
        rect.set(left, child.getTop(), right, child.getBottom());
        if (rect.contains(((int) event.getX()), ((int) event.getY())))
        {
            if (listView.itemClickListener != null)
            {
                // A child index maps to a list position as leftViewIndex + 1 + index, so with
                // leftViewIndex 4 the third child (index 2) gives position 7. Both listeners
                // receive id 0.
                listView.itemClickListener.onItemClick(listView, child, (listView.leftViewIndex + 1) + index, 0);
            }
            if (listView.itemSelectedListener != null)
            {
                listView.itemSelectedListener.onItemSelected(listView, child, (listView.leftViewIndex + 1) + index, 0);
            }
            break;
        }
    
            index++;
        }
        // Returns true even when the tap hit no child.
        return true;
    }
}
