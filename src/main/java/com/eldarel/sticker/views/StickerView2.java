/*
 * One Matrix maps bitmap pixels to view pixels; drawing, hit tests and handle positions all come
 * from mapping the bitmap's corners through it. The first draw or touch after a new bitmap or size
 * centres it at no more than half the view. A touch down picks a mode and moves post-concatenate
 * onto the matrix.
 */
package com.eldarel.sticker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bitmap drawn through a Matrix. In edit it shows a frame, a delete handle (top left) and a
 * scale/rotate handle (bottom right); the body drags it. Touches off the bitmap pass through.
 */
public class StickerView2 extends View {
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius of 14 dp converted to pixels; a touch within 1.5 times this radius counts as
     * hitting a handle.
     */
    private final float handle;
    /**
     * inEdit starts true, so a new sticker shows its handles. placed means place has set the
     * matrix. moved means the user has changed it.
     */
    private boolean inEdit = true, placed, moved;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView2(Context context) {
        this(context, null);
    }

    public StickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 14 * context.getResources().getDisplayMetrics().density;
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        placed = false;
        invalidate();
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    /** Corners of the drawn bitmap in view coordinates: x0,y0 (top left) .. x3,y3 (bottom left). */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    private void place() {
        // place needs a measured view; until then the matrix stays identity and placed stays
        // false.
        if (placed || bitmap == null || getWidth() == 0) return;
        // The scale is at most 1 and fits the bitmap in half the view: a 1000x500 bitmap in an
        // 800x800 view gets min(1, 0.4, 0.8) = 0.4.
        float s = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!moved) placed = false; // until the user moves it, it stays centred in its latest size
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        place();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) return;
        float[] c = corners();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        // Joins each corner to the next and wraps the last back to the first, so the frame follows
        // any rotation.
        for (int i = 0; i < 8; i += 2) canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handle, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], handle, paint);
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Mapping the touch back into bitmap pixels makes the hit test follow rotation and scale
        // exactly.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                place();
                float[] c = corners();
                // Delete is checked first, so where the handles overlap on a tiny sticker the tap
                // deletes it.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handle * 1.5) {
                    if (operationListener != null) operationListener.onDeleteClick();
                    if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handle * 1.5) {
                    mode = SCALE_ROTATE;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) {
                        // A sticker that is not in edit only asks the listener to switch; this
                        // view does not change its own inEdit.
                        if (inEdit) operationListener.onTop(this);
                        else operationListener.onEdit(this);
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move, even a drag, sets moved, so later size changes keep its position
                // instead of recentring it.
                moved = true;
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    float[] q = corners();
                    // The midpoint of the top-left and bottom-right corners is the sticker's
                    // centre under any rotation.
                    float cx = (q[0] + q[4]) / 2, cy = (q[1] + q[5]) / 2;
                    double before = Math.hypot(lastX - cx, lastY - cy), after = Math.hypot(x - cx, y - cy);
                    // Steps are skipped while the finger is within one handle radius of the
                    // centre, where a small move would give a huge scale ratio.
                    if (before > 0 && after > handle) {
                        // The ratio of distances gives the scale: moving from 100 to 120 pixels
                        // from the centre enlarges by 1.2. The change in angle gives the rotation.
                        matrix.postScale((float) (after / before), (float) (after / before), cx, cy);
                        matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Updated on every event, so each move applies only the change since the previous event.
        lastX = x;
        lastY = y;
        return true;
    }
}
