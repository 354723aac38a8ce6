/*
 * Scale-gesture listener that multiplies the activity's scale by each step's factor. It moves the
 * pivot to the gesture focus before applying the scale, so the zoom follows the fingers.
 */
package com.eldarel.echo.mirror;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch on the screen: scales the stage about the fingers. While a pinch runs, zoomed keeps
 * Echo_Act.onTouchEvent from starting a drag; both flags are cleared when a finger lifts.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final Echo_Act activity;

    ScaleListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        activity.zoomed = true;
        activity.panning = true;
        // Returning true makes the detector go on delivering onScale calls for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors compound: two steps of 1.1 give 1.21 times the starting scale.
        activity.scale *= detector.getScaleFactor();
        // The focus is in window coordinates; the pivot is in the stage's own.
        int[] origin = new int[2];
        ((View) activity.stage.getParent()).getLocationInWindow(origin);
        activity.setPivot(detector.getFocusX() - origin[0], detector.getFocusY() - origin[1]);
        activity.applyScale();
        return true;
    }

}
