/*
 * Gesture callbacks for a HorizontalView. Down and fling events are passed straight to the view.
 * Scrolling adds the horizontal distance to its nextX under the view's lock and requests layout.
 * Taps and long presses are hit-tested against the visible children to report an adapter position
 * to the view's listeners. A child's position is leftViewIndex + 1 + its child index, so with
 * leftViewIndex at -1 the first child is position 0.
 */
package com.eldarel.sticker.views;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalView owner;

    HorizontalGestureListener(final HorizontalView owner) {
        this.owner = owner;
    }

    /**
     * Builds the child's on-screen rectangle from getLocationOnScreen and its size, then tests the
     * event's raw screen coordinates. This lets the check ignore scrolling and parent offsets.
     */
    private boolean isTouchInside(MotionEvent event, View child) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        int left = location[0];
        int right = left + child.getWidth();
        int top = location[1];
        bounds.set(left, top, right, top + child.getHeight());
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return this.owner.handleDown(event);
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        return this.owner.handleFling(start, end, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent event) {
        int childCount = this.owner.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            View child = this.owner.getChildAt(index);
            if (this.isTouchInside(event, child)) {
                if (this.owner.itemLongClickListener != null) {
                    // Only the first child containing the touch is handled, and the loop stops
                    // there even when no long-click listener is set.
                    this.owner.itemLongClickListener.onItemLongClick(this.owner, child, this.owner.leftViewIndex + 1 + index, this.owner.adapter.getItemId(index + (this.owner.leftViewIndex + 1)));
                }
                break;
            }
        }

    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        synchronized (this.owner) {
            // A positive distanceX, with the finger moving left, increases nextX. The float is
            // truncated, so 3.7 pixels adds 3.
            this.owner.nextX += (int) distanceX;
        }

        this.owner.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        for (int index = 0; index < this.owner.getChildCount(); ++index) {
            View child = this.owner.getChildAt(index);
            if (this.isTouchInside(event, child)) {
                if (this.owner.itemClickListener != null) {
                    this.owner.itemClickListener.onItemClick(this.owner, child, this.owner.leftViewIndex + 1 + index, this.owner.adapter.getItemId(this.owner.leftViewIndex + 1 + index));
                }

                if (this.owner.itemSelectedListener != null) {
                    this.owner.itemSelectedListener.onItemSelected(this.owner, child, this.owner.leftViewIndex + 1 + index, this.owner.adapter.getItemId(this.owner.leftViewIndex + 1 + index));
                }
                break;
            }
        }

        // Returns true even when no child was hit, so every confirmed tap is consumed.
        return true;
    }
}
