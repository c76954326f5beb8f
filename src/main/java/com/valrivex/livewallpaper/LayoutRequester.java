/*
 * A Runnable that asks the given HorizontialListView for a new layout pass each time it runs, for
 * example when it is posted.
 */
package com.valrivex.livewallpaper;

class LayoutRequester implements Runnable
{
    final HorizontialListView listView;

    LayoutRequester(HorizontialListView view)
    {
        listView = view;
    }

    public void run()
    {
        listView.requestLayout();
    }
}
