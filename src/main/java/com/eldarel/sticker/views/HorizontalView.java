/*
 * Horizontal AdapterView that creates only the children that fit its width. Each onLayout turns
 * the move from currentX to nextX into a shift dx and recycles children pushed off either side. It
 * then fills new children from the adapter on both sides and places the row from displayOffset.
 * Flings drive a Scroller whose position becomes nextX, and a posted runnable keeps requesting
 * layouts until it stops.
 */
package com.eldarel.sticker.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list laid out left to right that scrolls and flings sideways. Children cover adapter positions
 * leftViewIndex + 1 to rightViewIndex - 1; nextX is the scroll offset the next layout moves to.
 */
public class HorizontalView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    int leftViewIndex;
    /**
     * Adapter position of the next item to add on the right. leftViewIndex is the next one on the
     * left, or -1 when nothing lies left of the first child.
     */
    private int rightViewIndex;
    private int currentX;
    int nextX;
    /**
     * Largest allowed scroll offset; it stays MAX_VALUE until fill has measured the last item.
     */
    private int maxX;
    /**
     * Left edge of the first child relative to this view; it is zero or negative once items have
     * scrolled off the left.
     */
    private int displayOffset;
    boolean dataChanged;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private final Queue<View> recycled = new LinkedList<View>();
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;
    AdapterView.OnItemLongClickListener itemLongClickListener;
    private final DataSetObserver dataObserver = new HorizontalDataObserver(this);

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Resets scroll state and makes a fresh Scroller and GestureDetector. Children are left in
     * place, so reset and onLayout remove them separately.
     */
    private synchronized void init() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new HorizontalGestureListener(this));
    }

    synchronized void reset() {
        init();
        removeAllViewsInLayout();
        requestLayout();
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
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        adapter.registerDataSetObserver(dataObserver);
        // reset drops the old children and state, so the new adapter is laid out from position 0.
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    // Selection is reported to itemSelectedListener on a tap; it is not kept.
    @Override
    public void setSelection(int position) {
    }

    private void addAndMeasureChild(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // AT_MOST lets a child be narrower than the row; EXACTLY makes every child exactly as tall
        // as this view.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change the row is rebuilt from item 0, but the old offset is kept so the
        // list stays where it was.
        if (dataChanged) {
            int oldX = currentX;
            init();
            removeAllViewsInLayout();
            nextX = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is how far the content moves: scrolling from 0 to 30 gives dx = -30, shifting every
        // child 30 pixels left.
        int dx = currentX - nextX;
        removeHiddenChildren(dx);
        fill(dx);
        positionChildren(dx);
        currentX = nextX;
        // A jump past the end found only now is pulled back by the next layout.
        if (!scroller.isFinished() || nextX > maxX) {
            post(new LayoutRequestRunnable(this));
        }
    }

    private void fill(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int edge = last == null ? displayOffset : last.getRight();
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, -1);
            edge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // When the last item is added, maxX becomes the offset at which its right edge
                // meets the view's right edge. With currentX 0, edge 900 and width 600, maxX is
                // 300.
                maxX = Math.max(0, currentX + edge - getWidth());
            }
            rightViewIndex++;
        }
        View first = getChildAt(0);
        edge = first == null ? displayOffset : first.getLeft();
        // Each item added on the left moves displayOffset left by its width, so positionChildren
        // starts the row further left.
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, 0);
            edge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeHiddenChildren(int dx) {
        View child = getChildAt(0);
        // A child whose right edge would end at or left of 0 is removed. Its width is added to
        // displayOffset so the remaining children keep their places.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionChildren(int dx) {
        if (getChildCount() > 0) {
            // The shift is applied once, to displayOffset, and every child is then laid left to
            // right from it.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || handled;
    }

    boolean handleFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a leftward swipe has negative velocity but must increase
            // the offset. The fling is clamped to 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean handleDown(MotionEvent event) {
        // A new touch stops any fling where it is; returning true lets the detector go on to
        // report scrolls and flings.
        scroller.forceFinished(true);
        return true;
    }
}
