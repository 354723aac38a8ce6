/*
 * Loads the crop named by the intent and shrinks it to the screen when needed. It keeps a mutable
 * ARGB copy that backs both a Canvas and the ImageView. onTouch maps each touch through the
 * inverse of the view's image matrix into bitmap pixels and paints there with a CLEAR paint, which
 * makes covered pixels transparent. Done hands that same bitmap object on through the static
 * erasedBitmap.
 */
package com.eldarel.erase.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bririlor.auto.cut.paste.background.eraser.AppConfig;
import com.bririlor.auto.cut.paste.background.eraser.R;
import com.bririlor.auto.cut.paste.background.eraser.Remove_Border_Act;
import com.eldarel.image.util.BitmapLoader;

/**
 * Shows the cropped part of the photo named by the "imagePath" extra ("path:left:top:width:height");
 * finger strokes clear what they cover to transparent. Done publishes the result as erasedBitmap
 * and opens Remove_Border_Act.
 */
public class Erase_Act extends Activity implements View.OnTouchListener, View.OnClickListener {
    public static Bitmap erasedBitmap;
    ImageView imageView;
    Bitmap bitmap;
    Canvas canvas;
    Paint erasePaint;
    float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erase_act);
        // String.valueOf turns a missing extra into the text "null", so cropFromPath always
        // receives a non-null string.
        Bitmap crop = BitmapLoader.cropFromPath(String.valueOf(getIntent().getStringExtra("imagePath")), this);
        if (crop == null) {
            Toast.makeText(this, "The image could not be loaded", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A crop larger than the screen is fitted to it, keeping the aspect ratio.
        if (crop.getWidth() > AppConfig.getScreenWidth(this) || crop.getHeight() > AppConfig.getScreenHeight(this)) {
            crop = BitmapLoader.scaleBitmap(crop, AppConfig.getScreenWidth(this), AppConfig.getScreenHeight(this));
        }
        // A mutable copy is required because a Canvas can only draw into a mutable bitmap.
        this.bitmap = crop.copy(Bitmap.Config.ARGB_8888, true);
        // A JPEG photo's copy is flagged opaque; erased pixels must stay see-through.
        this.bitmap.setHasAlpha(true);
        this.canvas = new Canvas(this.bitmap);
        this.erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR ignores the paint colour and zeroes every pixel the stroke covers, alpha included.
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.imageView = (ImageView) findViewById(R.id.eraseImage);
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.setOnTouchListener(this);
        findViewById(R.id.eraseDone).setOnClickListener(this);
    }

    /** Clears a round brush 40 screen pixels wide along the finger's path, in bitmap pixels. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Matrix inverse = new Matrix();
        this.imageView.getImageMatrix().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        // mapRadius converts the 20-pixel screen radius into bitmap pixels. For example, an image
        // shown at half size gets an inverse that doubles it to 40.
        float radius = inverse.mapRadius(20f);
        // On a new touch the stroke starts at the touch point itself, so the line below has zero
        // length and only the circle marks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastX = p[0];
            this.lastY = p[1];
        }
        this.erasePaint.setStrokeWidth(radius * 2);
        // A line from the previous point plus a circle at the current one keeps fast moves
        // continuous between events.
        this.canvas.drawLine(this.lastX, this.lastY, p[0], p[1], this.erasePaint);
        this.canvas.drawCircle(p[0], p[1], radius, this.erasePaint);
        this.lastX = p[0];
        this.lastY = p[1];
        this.imageView.invalidate();
        return true;
    }

    @Override
    public void onClick(View v) {
        // This is a reference assignment, not a copy, so strokes made here afterwards still change
        // the published bitmap.
        erasedBitmap = this.bitmap;
        startActivity(new Intent(this, Remove_Border_Act.class));
    }
}
