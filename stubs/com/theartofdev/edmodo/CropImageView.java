// Stand-in for the image cropper's com.theartofdev.edmodo.CropImageView (AAR only, not served):
// shows a bitmap with a crop window the user moves (drag inside) and resizes (drag a corner),
// kept to a fixed aspect ratio when asked; the window is held in the bitmap's pixels.
package com.theartofdev.edmodo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    // Touch state: 0 none, 1 moving, 2 resizing from the corner opposite (anchorX, anchorY).
    private int mode;
    private float lastX, lastY, anchorX, anchorY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCrop();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCrop();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        resetCrop();
    }

    /** The crop window in the shown bitmap's pixels. */
    public RectF getActualCropRect() {
        return new RectF(crop);
    }

    // The whole bitmap, or with a fixed ratio the largest centred window of that ratio.
    private void resetCrop() {
        if (bitmap == null) {
            crop.setEmpty();
        } else {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (fixedAspectRatio) {
                float r = (float) aspectX / aspectY;
                if (w / h > r) {
                    w = h * r;
                } else {
                    h = w / r;
                }
            }
            crop.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        }
        invalidate();
    }

    // Bitmap pixels to view coordinates, as ImageView draws the image.
    private Matrix toView() {
        Matrix m = new Matrix(getImageMatrix());
        Rect b = getDrawable() == null ? null : getDrawable().getBounds();
        if (b != null && b.width() > 0 && b.height() > 0) {
            m.preScale((float) b.width() / bitmap.getWidth(), (float) b.height() / bitmap.getHeight());
        }
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(crop);
        Matrix m = toView();
        m.mapRect(image);
        m.mapRect(window);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(image, Path.Direction.CW);
        shade.addRect(window, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // No guidelines are drawn over the window in this stub, unlike the library, which draws a
        // grid over it, by default while it is touched.
        canvas.drawRect(window, paint);
        float c = handleSize() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (float[] p : new float[][]{{window.left, window.top}, {window.right, window.top}, {window.left, window.bottom}, {window.right, window.bottom}}) {
            canvas.drawRect(p[0] - c / 2, p[1] - c / 2, p[0] + c / 2, p[1] + c / 2, paint);
        }
    }

    private float handleSize() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        toView().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                // The handle's reach, turned from view pixels into bitmap pixels.
                float reach = inverse.mapRadius(handleSize());
                float[][] corners = {{crop.left, crop.top, crop.right, crop.bottom}, {crop.right, crop.top, crop.left, crop.bottom},
                        {crop.left, crop.bottom, crop.right, crop.top}, {crop.right, crop.bottom, crop.left, crop.top}};
                for (float[] k : corners) {
                    if (Math.abs(p[0] - k[0]) <= reach && Math.abs(p[1] - k[1]) <= reach) {
                        mode = 2;
                        anchorX = k[2];
                        anchorY = k[3];
                    }
                }
                // Only a corner or the inside can be grabbed here; the library also lets a single
                // edge be dragged on its own.
                if (mode == 0 && crop.contains(p[0], p[1])) {
                    mode = 1;
                }
                lastX = p[0];
                lastY = p[1];
                return mode != 0;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    float dx = Math.max(-crop.left, Math.min(p[0] - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(p[1] - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                    lastX = p[0];
                    lastY = p[1];
                } else if (mode == 2) {
                    resize(p[0], p[1]);
                }
                invalidate();
                return true;
            default:
                mode = 0;
                return true;
        }
    }

    // The grabbed corner follows the finger on its side of the anchor, inside the bitmap, never
    // smaller than a tenth of the bitmap's short side, and to the ratio when it is fixed.
    private void resize(float x, float y) {
        float sx = crop.left < anchorX ? -1 : 1, sy = crop.top < anchorY ? -1 : 1;
        float maxW = sx < 0 ? anchorX : bitmap.getWidth() - anchorX;
        float maxH = sy < 0 ? anchorY : bitmap.getHeight() - anchorY;
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        float w = Math.max(min, Math.min(maxW, sx * (x - anchorX)));
        float h = Math.max(min, Math.min(maxH, sy * (y - anchorY)));
        if (fixedAspectRatio) {
            float r = (float) aspectX / aspectY;
            w = Math.max(w, h * r);
            h = w / r;
            if (w > maxW) {
                w = maxW;
                h = w / r;
            }
            if (h > maxH) {
                h = maxH;
                w = h * r;
            }
        }
        crop.set(Math.min(anchorX, anchorX + sx * w), Math.min(anchorY, anchorY + sy * h),
                Math.max(anchorX, anchorX + sx * w), Math.max(anchorY, anchorY + sy * h));
    }
}
