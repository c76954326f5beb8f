/*
 * Each layout pass moves the row by the difference between the last laid-out offset and nextX. It
 * then drops children that left the view, adds adapter views to fill gaps on either side, and
 * places the children left to right. Flings come from the gesture detector through onFling, which
 * starts the scroller. While the scroller runs, each layout reads its offset and posts another
 * LayoutRequester. The offset is clamped to 0..maxX, and maxX becomes known only when the
 * adapter's last position is added.
 */
package com.valrivex.livewallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Lays its adapter's views out in one row and scrolls them sideways. Only the views in sight are
 * children: positions leftViewIndex + 1 up to rightViewIndex - 1.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /** The position before the first child shown. */
    int leftViewIndex = -1;
    /** The position after the last child shown. */
    private int rightViewIndex = 0;
    /** The scroll offset laid out last, and the one to lay out next. */
    private int currentX;
    /**
     * Package-visible, so code outside this class can set the target offset before a layout is
     * requested.
     */
    int nextX;
    /** The largest scroll offset, known once the last view has been laid out. */
    private int maxX = Integer.MAX_VALUE;
    /** Where the first child starts. */
    private int displayOffset = 0;
    /**
     * onFling starts it from nextX; each layout reads its current offset until it finishes or hits
     * an end.
     */
    private final Scroller scroller;
    /**
     * Sees every touch event through dispatchTouchEvent and reports to a HorizontalGestureListener
     * built with this view.
     */
    private final GestureDetector gesture;
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gesture = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets all index and offset state so the new adapter lays out from position 0 at offset 0,
     * with maxX unknown again.
     */
    @Override
    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        removeAllViewsInLayout();
        leftViewIndex = -1;
        rightViewIndex = 0;
        currentX = nextX = displayOffset = 0;
        maxX = Integer.MAX_VALUE;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Gets the adapter's view with no recycled view and inserts it at index (-1 appends, 0
     * prepends) without a new layout request. It then measures the view to at most this view's
     * size; views without params wrap their width and match the height.
     */
    private View addChild(int position, int index) {
        View child = adapter.getView(position, null, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    /**
     * Synchronized with the fling setup in onFling, since both use the scroller.
     */
    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamps to 0..maxX and ends a fling that hits either end; while maxX is still
        // Integer.MAX_VALUE only the left clamp can act.
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        // Scrolling right by d moves the children left by d: currentX 0 and nextX 30 shift
        // displayOffset by -30.
        displayOffset += currentX - nextX;

        // Drops the children that scrolled out of sight.
        while (getChildCount() > 0 && displayOffset + getChildAt(0).getMeasuredWidth() <= 0) {
            // Adding back the dropped width keeps displayOffset at the start of the new first
            // child, and leftViewIndex follows it.
            displayOffset += getChildAt(0).getMeasuredWidth();
            removeViewInLayout(getChildAt(0));
            leftViewIndex++;
        }
        int rightEdge = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            rightEdge += getChildAt(i).getMeasuredWidth();
        }
        // Drops trailing children whose left edge is at or past the view's right side.
        while (getChildCount() > 0 && rightEdge - getChildAt(getChildCount() - 1).getMeasuredWidth() >= getWidth()) {
            rightEdge -= getChildAt(getChildCount() - 1).getMeasuredWidth();
            removeViewInLayout(getChildAt(getChildCount() - 1));
            rightViewIndex--;
        }

        // Fills the gaps on both sides with the adapter's next views.
        while (rightEdge < getWidth() && rightViewIndex < adapter.getCount()) {
            rightEdge += addChild(rightViewIndex, -1).getMeasuredWidth();
            // Once the last position is in, maxX is the offset where its right edge meets the
            // view's right side: nextX 100, rightEdge 500 and width 400 give 200. It is 0 when
            // everything fits.
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = Math.max(0, nextX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
        // Prepends earlier positions while a gap shows on the left, each moving displayOffset back
        // by its width.
        while (displayOffset > 0 && leftViewIndex >= 0) {
            displayOffset -= addChild(leftViewIndex, 0).getMeasuredWidth();
            leftViewIndex--;
        }

        int childLeft = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // The next pass shifts relative to this one.
        currentX = nextX;

        // The clamps above finish the scroller at either end, so the reposting stops there.
        if (!scroller.isFinished()) {
            post(new LayoutRequester(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Uses | rather than || so the gesture detector gets every event, even those a child
        // handled.
        return super.dispatchTouchEvent(event) | gesture.onTouchEvent(event);
    }

    /**
     * Stops a running fling where it is.
     */
    boolean onDown(MotionEvent event) {
        scroller.forceFinished(true);
        return true;
    }

    /**
     * Negates the horizontal speed, so a leftward swipe (negative velocity) scrolls toward higher
     * offsets; the scroller bounds the fling to 0..maxX horizontally and to 0 vertically.
     */
    boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
        synchronized (this) {
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }
}
