/*
 * A ViewGroup that pans and zooms all its children by drawing them through one matrix.
 * onTouchEvent turns gestures into changes of drawMatrix: a one-finger drag pans, a pinch zooms
 * about the midpoint, and a double tap followed by a vertical drag zooms about the tap point.
 * dispatchDraw clamps the scale and translation, writes them back and refreshes inverseMatrix.
 * dispatchTouchEvent uses that inverse to map screen touches into child coordinates.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ClickableViewAccessibility")
public class EchoZoomerview extends ViewGroup {
	
	public EchoZoomerview(Context context, int w, int h) {
		super(context);
		setupView(context);
		D_width = w;
		D_height = h;
		System.out.println("$$$$$$  D_width " +D_width + " $$$ D_height " + D_height);
	}

	public EchoZoomerview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView(context);
	}

	public EchoZoomerview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}

	private void setupView(Context context) {
	}

	/**
	 * Down time of the last lone tap; 0 means no tap is waiting to become a double tap.
	 */
	private long lastTapTime = 0;
	float D_width, D_height;
	private float[] pointerCoords = null;

	private float[] extractCacheArray1 = new float[2];
	private float[] extractCacheArray2 = new float[2];

	/**
	 * Maps child content to the screen; inverseMatrix is re-inverted after each change so touches
	 * land on the drawn position.
	 */
	private Matrix drawMatrix = new Matrix();
	private Matrix inverseMatrix = new Matrix();
	private PointF midPoint = new PointF();
	/**
	 * The current touch mode
	 */
	private byte touchMode = 0;
	/**
	 * The finger spacing when the second finger went down
	 */
	private float baseZoomDistance = 1f;
	/**
	 * Snapshot of drawMatrix at the start of a gesture; each move rebuilds drawMatrix from it, so
	 * changes do not pile up event by event.
	 */
	private Matrix savedMatrix = new Matrix();
	private PointF lastDownPoint = new PointF();

	/**
	 * Determine the space between the first two fingers
	 */
	private float getFingerSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void computeMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Map a float[] with the draw matrix. The passed in array is
	 * overwritten.
	 * 
	 * @param points
	 *            to map
	 * @return the same points mapped with the current draw matrix
	 */
	private float[] mapWithDrawMatrix(float points[]) {
		drawMatrix.mapPoints(points);
		return points;
	}

	/**
	 * Map a float[] with the inverse of the draw matrix. The
	 * passed in array is overwritten.
	 * 
	 * @param points
	 *            to map
	 * @return the same points mapped with the inverse of the current draw
	 *         matrix
	 */
	private float[] mapWithInverseMatrix(float points[]) {
		inverseMatrix.mapPoints(points);
		return points;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {

		// The limits are applied to a copy, then written back to drawMatrix and its inverse.
		float values[] = new float[9];
		drawMatrix.getValues(values);

		canvas.save();

		// The lowest allowed translation is minus half the scaled canvas size; e.g. a 1000 px
		// canvas at scale 2 gives wdiff 1000, so MTRANS_X cannot go below -1000.
		float wdiff = canvas.getWidth() * values[Matrix.MSCALE_X]
				* (float) 0.5;
		float hdiff = canvas.getHeight() * values[Matrix.MSCALE_Y]
				* (float) 0.5;
		
		
		
		System.out.println("$$$$ values[Matrix.MTRANS_X] "+ values[Matrix.MTRANS_X]+ " values[Matrix.MTRANS_Y] " + values[Matrix.MTRANS_Y]);
		
		if (values[Matrix.MTRANS_X] < -wdiff) {
			values[Matrix.MTRANS_X] = -wdiff;
		}
		if (values[Matrix.MTRANS_Y] < -hdiff) {
			values[Matrix.MTRANS_Y] = -hdiff;
		}
		// Keep at least 300 scaled units of content inside the view
		if (values[Matrix.MTRANS_X] > getWidth() - values[Matrix.MSCALE_X] * 300f) {
			// Example: a width of 1000 and a scale of 2 cap MTRANS_X at 1000 - 600 = 400.
			values[Matrix.MTRANS_X] = getWidth() - values[Matrix.MSCALE_X] * 300f;
		}
		if (values[Matrix.MTRANS_Y] > getHeight() - values[Matrix.MSCALE_Y] * 300f) {
			values[Matrix.MTRANS_Y] = getHeight() - values[Matrix.MSCALE_X] * 300f;
		}

		// Scale is clamped to the range 0.2 to 2.5 after the translation limits, which were
		// computed from the unclamped scale.
		if (values[Matrix.MSCALE_X] < 0.2f)
			values[Matrix.MSCALE_X] = 0.2f;
		if (values[Matrix.MSCALE_X] > 2.5f)
			values[Matrix.MSCALE_X] = 2.5f;
		if (values[Matrix.MSCALE_Y] < 0.2f)
			values[Matrix.MSCALE_Y] = 0.2f;
		if (values[Matrix.MSCALE_Y] > 2.5f)
			values[Matrix.MSCALE_Y] = 2.5f;
		
		System.out.println("$$$$ values[Matrix.MTRANS_X] "+ values[Matrix.MTRANS_X]+ " values[Matrix.MTRANS_Y] " + values[Matrix.MTRANS_Y]);
		// Writing the values back makes the clamp stick, and the invert keeps touch mapping in
		// step with what is drawn.
		drawMatrix.setValues(values);
		drawMatrix.invert(inverseMatrix);

		canvas.translate(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
		canvas.scale(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);

		super.dispatchDraw(canvas);
		canvas.restore();
		canvas.save();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Maps the screen touch into child coordinates before the children see it, so a tap
		// reaches the child drawn under the finger at the current zoom.
		extractCacheArray1[0] = ev.getX();
		extractCacheArray1[1] = ev.getY();
		extractCacheArray1 = mapWithInverseMatrix(extractCacheArray1);
		ev.setLocation(extractCacheArray1[0], extractCacheArray1[1]);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// Each visible child gets its measured size; zoom and pan are applied at draw time, not in
		// layout.
		final int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.layout(left, top, left + child.getMeasuredWidth(), top
						+ child.getMeasuredHeight());
			}
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The event arrives already mapped by the inverse matrix in dispatchTouchEvent; mapping it
		// with drawMatrix brings it back to view coordinates for the gesture maths.
		extractCacheArray2[0] = event.getX();
		extractCacheArray2[1] = event.getY();

		extractCacheArray2 = mapWithDrawMatrix(extractCacheArray2);

		event.setLocation(extractCacheArray2[0], extractCacheArray2[1]);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			savedMatrix.set(drawMatrix);
			touchMode = 1;
			pointerCoords = null;
			long time = event.getDownTime();
			// Double tap: a second down within 300 ms of the last tap and within 40 dp of it on
			// both axes switches to single-finger zoom about that point; at density 2 the limit is
			// 80 px.
			if ((time - lastTapTime) < 300) {
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				float dis = Math.max(
						Math.abs(lastDownPoint.x - event.getX()),
						Math.abs(lastDownPoint.y - event.getY()));
				float minLength = 40 * metrics.density;
				if (dis < minLength) {
					savedMatrix.set(drawMatrix);
					midPoint.set(event.getX(), event.getY());
					touchMode = 2;
					pointerCoords = new float[4];
					pointerCoords[0] = pointerCoords[1] = event.getX();
					pointerCoords[2] = pointerCoords[3] = event.getY();
				}
				// The reset after a second tap stops a third tap from chaining into another double
				// tap.
				lastTapTime = 0;
			} else {
				lastTapTime = time;
			}
			lastDownPoint.set(event.getX(), event.getY());
			break;
		}

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger stops the gesture; the finger still down neither pans nor zooms
			// until a new ACTION_DOWN.
			touchMode = 0;
			pointerCoords = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			baseZoomDistance = getFingerSpacing(event);
			if (baseZoomDistance > 10f) {
				savedMatrix.set(drawMatrix);
				computeMidPoint(midPoint, event);
				touchMode = 2;
			}
			pointerCoords = new float[4];
			pointerCoords[0] = event.getX(0);
			pointerCoords[1] = event.getX(1);
			pointerCoords[2] = event.getY(0);
			pointerCoords[3] = event.getY(1);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			if (touchMode == 1) {
				// Pan adds the offset from the down point to the saved matrix; a drag from
				// (100,100) to (160,130) moves the content by (60,30). A drag beyond 20 dp cancels
				// a pending double tap.
				drawMatrix.set(savedMatrix);
				float _x = event.getX() - lastDownPoint.x;
				float _y = event.getY() - lastDownPoint.y;
				drawMatrix.postTranslate(_x, _y);
				drawMatrix.invert(inverseMatrix);

				float dis = Math.max(
						Math.abs(lastDownPoint.x - event.getX()),
						Math.abs(lastDownPoint.y - event.getY()));
				float minLength = 20 * metrics.density;
				if (dis > minLength) {
					lastTapTime = 0;
				}
			} else if (touchMode == 2) {
				if (event.getPointerCount() > 1) {
					float newDist = getFingerSpacing(event);
					float minLength = 10 * metrics.density;
					// Example: fingers 200 px apart at POINTER_DOWN and 300 px now give scale 1.5
					// about the midpoint; a spacing at or below 10 dp is ignored.
					if (newDist > minLength) {
						drawMatrix.set(savedMatrix);
						float scale = newDist / baseZoomDistance;
						drawMatrix.postScale(scale, scale, midPoint.x,
								midPoint.y);
						drawMatrix.invert(inverseMatrix);
					}
				} else {
					drawMatrix.set(savedMatrix);
					// Single-finger zoom after a double tap uses the current y over the down y:
					// going from 400 to 600 gives 1.5, and dragging up shrinks.
					float scale = event.getY() / lastDownPoint.y;
					drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
					drawMatrix.invert(inverseMatrix);
				}
			}
			break;
		}
		}

		// Redraws on every event so that dispatchDraw applies the new matrix and its clamps;
		// returning true keeps the rest of the gesture coming here.
		invalidate();

		return true;
	}
}
