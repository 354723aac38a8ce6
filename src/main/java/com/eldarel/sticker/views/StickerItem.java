/*
 * TextView that draws its text as usual and, while setInEdit(true) is in effect, adds a two-pixel
 * white rectangle just inside its bounds.
 */
package com.eldarel.sticker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A text sticker; while in edit it is drawn with a frame.
 */
public class StickerItem extends TextView {
    private boolean inEdit;
    private final Paint framePaint = new Paint();

    public StickerItem(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        // invalidate makes the frame appear or vanish on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // The 1-pixel inset keeps the 2-pixel stroke, which is centred on the rectangle,
            // inside the view.
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, framePaint);
        }
    }
}
